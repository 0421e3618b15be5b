// Stand-in for the Baidu map SDK: a marker icon; it holds no bitmap.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }

    public void recycle() {
    }
}
