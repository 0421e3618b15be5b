// Stand-in for the Baidu map SDK: a marker added to a BaiduMap.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final Bundle extraInfo;
    private final LatLng position;

    Marker(MarkerOptions options) {
        extraInfo = options.getExtraInfo();
        position = options.getPosition();
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }
}
