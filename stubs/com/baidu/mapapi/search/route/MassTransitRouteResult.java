// Stand-in for the Baidu search SDK: the routes of a transit search; the list is never null.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class MassTransitRouteResult extends SearchResult {
    private List<MassTransitRouteLine> routes = new ArrayList<>();

    public List<MassTransitRouteLine> getRouteLines() {
        return routes;
    }
}
