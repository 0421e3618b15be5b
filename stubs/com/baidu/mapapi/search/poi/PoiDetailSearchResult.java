// Stand-in for the Baidu search SDK: a POI detail result; no search here produces one.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
