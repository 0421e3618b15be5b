// Stand-in for the Baidu search SDK: POI search in a city, answered by the backend replacement
// (GET sdk/poi) on the main thread, in request order; nothing after destroy().
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SdkBackend;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchInCity(PoiCitySearchOption option) {
        SdkBackend.get("sdk/poi", PoiResult.class, (body, error) -> {
            if (destroyed || listener == null) {
                return;
            }
            PoiResult result = body != null ? body : new PoiResult();
            result.error = error == SearchResult.ERRORNO.NO_ERROR && result.getAllPoi().isEmpty()
                    ? SearchResult.ERRORNO.RESULT_NOT_FOUND : error;
            listener.onGetPoiResult(result);
        }, "city", option.city, "keyword", option.keyword, "page", option.pageNum, "size", option.pageCapacity);
    }

    public void destroy() {
        destroyed = true;
    }
}
