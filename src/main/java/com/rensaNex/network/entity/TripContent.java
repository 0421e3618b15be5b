/*
 * Holds one trip stop's day, title, time, date, coordinates and content lines. Stops sort by day,
 * then by time, so a list of them can be ordered with Collections.sort.
 */
package com.rensaNex.network.entity;

import java.util.List;

/**
 * One stop of a trip, an item of the JSON array in TripDetailsInfo.b_content. Ordered by day
 * number, then time ("HH:mm").
 */
public class TripContent implements Comparable<TripContent> {
    private String day;
    private String title;
    private String time;
    private String date;
    private String lat;
    private String lng;
    private List<String> contentList;

    @Override
    public int compareTo(TripContent other) {
        // Day is parsed as an integer, so "10" sorts after "2", and a null or non-numeric day
        // throws NumberFormatException. Time is compared as a plain string, which matches clock
        // order only for zero-padded values: "09:30" comes before "10:00", but "9:30" would sort
        // after it.
        int byDay = Integer.compare(Integer.parseInt(day), Integer.parseInt(other.day));
        return byDay != 0 ? byDay : time.compareTo(other.time);
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }
}
