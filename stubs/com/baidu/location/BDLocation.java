// Stand-in for the Baidu location SDK: one fix, with the address and nearby places the backend
// replacement gives for it (sdk/nearby).
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    double latitude;
    double longitude;
    private String address;
    private List<Poi> pois = new ArrayList<>();

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<Poi> getPoiList() {
        return pois;
    }

    public String getAddrStr() {
        return address;
    }
}
