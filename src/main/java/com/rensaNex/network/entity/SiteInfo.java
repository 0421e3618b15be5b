/*
 * Holds one piece of site information text and the category it belongs to, as plain get/set
 * fields.
 */
package com.rensaNex.network.entity;

public class SiteInfo {
    private String info;
    private String category;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
