package com.rensaNex.network.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One stop of a footprint, an item of the JSON array in FootDetailsInfo.content.
 */
public class FootRecord {
    /**
     * "yyyy-MM-dd HH:mm".
     */
    private String time;
    private String titile;
    /**
     * [longitude, latitude].
     */
    private List<Double> position;
    /**
     * The record's texts and photo URLs, in the order shown.
     */
    private List<String> content = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public String getTitile() {
        return titile;
    }

    public List<Double> getPosition() {
        return position;
    }

    public List<String> getContent() {
        return content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public void setPosition(List<Double> position) {
        this.position = position;
    }
}
