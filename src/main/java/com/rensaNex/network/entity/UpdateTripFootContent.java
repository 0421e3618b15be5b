/*
 * Immutable holder for the editable fields of a footprint, carried as the data of
 * UpdateTripFootRequestBody.
 */
package com.rensaNex.network.entity;

/**
 * The editable part of a footprint; content is the JSON array of its FootRecords.
 */
public class UpdateTripFootContent {
    private String content;
    private String short_content;
    private String image;
    private String title;
    private String remark;

    /**
     * The parameter order (title, image, short_content, content, remark) differs from the field
     * order, so callers must follow it; swapping the two strings short_content and content would
     * still compile.
     */
    public UpdateTripFootContent(String title, String image, String short_content, String content, String remark) {
        this.title = title;
        this.image = image;
        this.short_content = short_content;
        this.content = content;
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }
}
