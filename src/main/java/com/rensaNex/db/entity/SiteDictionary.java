package com.rensaNex.db.entity;

/**
 * A category of scenic-site information (phone, address, hours, ...) and its display tag.
 */
public class SiteDictionary {
    private String id;
    private String tag;

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }
}
