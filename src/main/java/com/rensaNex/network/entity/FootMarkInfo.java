package com.rensaNex.network.entity;

public class FootMarkInfo {
    private String id;
    private String title;
    private String remark;
    private String image;
    private String auther_icon;
    private String modified_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getImage() {
        return image;
    }

    public String getAuther_icon() {
        return auther_icon;
    }

    public String getModified_time() {
        return modified_time;
    }
}
