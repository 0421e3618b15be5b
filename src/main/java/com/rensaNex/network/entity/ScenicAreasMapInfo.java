/*
 * Holds one map point of a scenic area; implementing Serializable lets it travel in an Intent or
 * Bundle.
 */
package com.rensaNex.network.entity;

import java.io.Serializable;

public class ScenicAreasMapInfo implements Serializable {
    private String id;
    private String name;
    /**
     * Coordinates are doubles, 0.0 until filled.
     */
    private double b_pos_lat;
    private double b_pos_lon;
    private String cate_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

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
