/*
 * Write-only content of a new footprint, with setters and no getters, placed inside
 * CreateTripFootRequestBody's data.
 */
package com.rensaNex.network.entity;

public class CreateTripFootContent {
    private String title;
    private String image;
    private String remark;
    /**
     * state and is_show are ints, so if their setters are never called they stay 0.
     */
    private int state;
    private int is_show;
    private String user_id;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
