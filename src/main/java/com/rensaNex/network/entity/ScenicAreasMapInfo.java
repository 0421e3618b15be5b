package com.rensaNex.network.entity;

import java.io.Serializable;

public class ScenicAreasMapInfo implements Serializable {
    private double b_pos_lat;
    private double b_pos_lon;
    private String cate_id;

    public double getB_pos_lat() {
        return b_pos_lat;
    }

    public double getB_pos_lon() {
        return b_pos_lon;
    }

    public String getCate_id() {
        return cate_id;
    }
}
