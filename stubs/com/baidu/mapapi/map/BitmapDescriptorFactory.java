// Stand-in for the Baidu map SDK: makes marker icons on any thread, without an SDK init.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
