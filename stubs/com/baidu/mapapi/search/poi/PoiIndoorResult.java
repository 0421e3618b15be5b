// Stand-in for the Baidu search SDK: an indoor POI result; no search here produces one.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
