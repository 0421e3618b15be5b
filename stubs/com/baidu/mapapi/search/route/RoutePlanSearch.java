// Stand-in for the Baidu search SDK: transit route planning, answered by the backend replacement
// (GET sdk/transit) on the main thread, in request order; nothing after destroy().
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SdkBackend;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void masstransitSearch(MassTransitRoutePlanOption option) {
        SdkBackend.get("sdk/transit", MassTransitRouteResult.class, (body, error) -> {
            if (destroyed || listener == null) {
                return;
            }
            MassTransitRouteResult result = body != null ? body : new MassTransitRouteResult();
            result.error = error == SearchResult.ERRORNO.NO_ERROR && result.getRouteLines().isEmpty()
                    ? SearchResult.ERRORNO.RESULT_NOT_FOUND : error;
            listener.onGetMassTransitRouteResult(result);
        }, "city", option.from.city, "from", option.from.name, "to", option.to.name);
    }

    public void destroy() {
        destroyed = true;
    }
}
