// Stand-in for the Baidu search SDK: the bus ride of a transit step (read from the backend's JSON).
package com.baidu.mapapi.search.core;

public class BusInfo {
    private String name;
    private String departureStation;
    private String arriveStation;
    private int stopNum;

    public String getName() {
        return name;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public String getArriveStation() {
        return arriveStation;
    }

    public int getStopNum() {
        return stopNum;
    }
}
