/*
 * Pairs a day label with the stop titles of that day; both are fixed at construction, and the
 * titles list is kept as passed.
 */
package com.rensaNex.network.entity;

import java.util.List;

/**
 * The titles of one day of a trip.
 */
public class TripOverviewsInfo {
    private String day;
    private List<String> titles;

    public TripOverviewsInfo(String day, List<String> titles) {
        this.day = day;
        this.titles = titles;
    }

    public String getDay() {
        return day;
    }

    public List<String> getTitles() {
        return titles;
    }
}
