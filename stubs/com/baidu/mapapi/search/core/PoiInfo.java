// Stand-in for the Baidu search SDK: one place found by a POI search (read from the backend's JSON).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    private String uid;
    private String name;
    private String address;
    private double lat;
    private double lng;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return new LatLng(lat, lng);
    }
}
