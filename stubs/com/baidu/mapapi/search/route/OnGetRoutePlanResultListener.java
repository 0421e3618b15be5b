// Stand-in for the Baidu search SDK: receives RoutePlanSearch results on the main thread (only the
// transit result, the one search here).
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetMassTransitRouteResult(MassTransitRouteResult result);
}
