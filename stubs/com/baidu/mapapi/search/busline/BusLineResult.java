// Stand-in for the Baidu search SDK: a bus line with its stations in order (read from the backend's
// JSON).
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BusLineResult extends SearchResult {
    private List<BusStation> stations = new ArrayList<>();

    public List<BusStation> getStations() {
        return stations;
    }

    public static class BusStation {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
