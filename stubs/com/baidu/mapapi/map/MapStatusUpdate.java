// Stand-in for the Baidu map SDK: a camera move; nothing renders it, so it holds nothing.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
