// Stand-in for the Baidu location SDK: a place near a location fix (read from the backend's JSON).
package com.baidu.location;

public class Poi {
    private String name;

    public String getName() {
        return name;
    }
}
