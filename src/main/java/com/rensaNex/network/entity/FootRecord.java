package com.rensaNex.network.entity;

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
    private List<String> content;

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
}
