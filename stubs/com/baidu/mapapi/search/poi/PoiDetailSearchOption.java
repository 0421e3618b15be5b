// Stand-in for the Baidu search SDK: a POI detail query; the app builds one but never sends it.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
}
