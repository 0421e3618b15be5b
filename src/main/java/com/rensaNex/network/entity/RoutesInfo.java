/*
 * Mutable data holder for one route entry, with a plain getter and setter for each private field
 * and no logic. Every value is whatever was last set: String fields start as null, and int and
 * boolean fields start as 0 and false.
 */
package com.rensaNex.network.entity;

public class RoutesInfo {
    private String b_routes;
    private String spots;
    /**
     * The accessors follow the boolean bean pattern isSelected and setSelected, so the property
     * reads as selected rather than isSelected.
     */
    private boolean isSelected;

    public String getB_routes() {
        return b_routes;
    }

    public void setB_routes(String b_routes) {
        this.b_routes = b_routes;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSpots() {
        return spots;
    }

    public void setSpots(String spots) {
        this.spots = spots;
    }

    private String name;
    private String article_id;
    private String id;
    /**
     * Stored as an int rather than a boolean, so any integer the caller sets is kept unchanged;
     * nothing here limits it to 0 or 1.
     */
    private int is_hot;
    private int is_recommond;
    private String routes;
    private String scenic_id;
    private int sort;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_recommond() {
        return is_recommond;
    }

    public void setIs_recommond(int is_recommond) {
        this.is_recommond = is_recommond;
    }

    public String getRoutes() {
        return routes;
    }

    public void setRoutes(String routes) {
        this.routes = routes;
    }

    public String getScenic_id() {
        return scenic_id;
    }

    public void setScenic_id(String scenic_id) {
        this.scenic_id = scenic_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
