/*
 * Mutable holder for one trip article's detail data: text fields, an HTML detail body, image
 * addresses, integer counters and two nested lists, each with a plain getter and setter and no
 * validation. Both lists are stored and returned as the same references the caller passes, so
 * changing a returned list changes this object's state. Both lists stay null until they are set.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class TripDetailsInfo {
   private String short_content;//	地点名称(短)
   /**
    * Null until setOverviews runs, so callers that iterate it must check for null; nothing here
    * substitutes an empty list.
    */
   private List<TripOverviewsInfo> overviews;
   private List<TripContent> trips;//	行程内容展示
   /**
    * The counters are primitive ints, so a count that was never set reads as 0, not as missing.
    */
   private int review_count;
   private String auther;
   private int share_count;//	行程分享次数
   private String auther_icon;//	行程发布人头像
   private String b_content;//	行程简介内容
   private String image;//	行程轮播图
   private String title;//	文章标题
   private String datafrom;//	文章来源
   private String id;//	行程编号
   /**
    * Holds the markup as a raw string; nothing here escapes or checks it.
    */
   private String detail;//	行程详情html
   /**
    * Like review_count and share_count, this reads as 0 when it was never set.
    */
   private int like_count;

    public String getShort_content() {
        return short_content;
    }

    public void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public List<TripOverviewsInfo> getOverviews() {
        return overviews;
    }

    public void setOverviews(List<TripOverviewsInfo> overviews) {
        this.overviews = overviews;
    }

    public List<TripContent> getTrips() {
        return trips;
    }

    public void setTrips(List<TripContent> trips) {
        this.trips = trips;
    }

    public int getReview_count() {
        return review_count;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public String getAuther() {
        return auther;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public String getAuther_icon() {
        return auther_icon;
    }

    public void setAuther_icon(String auther_icon) {
        this.auther_icon = auther_icon;
    }

    public String getB_content() {
        return b_content;
    }

    public void setB_content(String b_content) {
        this.b_content = b_content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDatafrom() {
        return datafrom;
    }

    public void setDatafrom(String datafrom) {
        this.datafrom = datafrom;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }
}
