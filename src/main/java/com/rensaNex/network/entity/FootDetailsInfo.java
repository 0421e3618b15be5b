/*
 * Holds a footprint's details as read, plus two fields the client fills; only like_count,
 * footRecords and indexMap can be changed afterwards.
 */
package com.rensaNex.network.entity;

import java.util.HashMap;
import java.util.List;

/**
 * A footprint. content (and b_content) hold its FootRecords as a JSON array string; footRecords and
 * indexMap are filled from it on the client.
 */
public class FootDetailsInfo {
    private String id;
    private String user_id;
    private int like_count;
    private String title;
    private String image;
    private String short_content;
    private String content;
    private String b_content;
    /**
     * Null until setFootRecords; the setter keeps the list it is given, so later edits to that
     * list show through getFootRecords.
     */
    private List<FootRecord> footRecords;
    /**
     * Settable but with no getter in this class, so only code holding the map it passed in can
     * read it.
     */
    private HashMap<String, Integer> indexMap;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getContent() {
        return content;
    }

    public String getB_content() {
        return b_content;
    }

    public List<FootRecord> getFootRecords() {
        return footRecords;
    }

    public void setFootRecords(List<FootRecord> footRecords) {
        this.footRecords = footRecords;
    }

    public void setIndexMap(HashMap<String, Integer> indexMap) {
        this.indexMap = indexMap;
    }
}
