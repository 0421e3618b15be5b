// Stand-in for the Baidu search SDK: bus line lookup, answered by the backend replacement
// (GET sdk/busline) on the main thread, in request order.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.search.core.SdkBackend;

public class BusLineSearch {
    private OnGetBusLineSearchResultListener listener;

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchBusLine(BusLineSearchOption option) {
        SdkBackend.get("sdk/busline", BusLineResult.class, (body, error) -> {
            if (listener == null) {
                return;
            }
            BusLineResult result = body != null ? body : new BusLineResult();
            result.error = error;
            listener.onGetBusLineResult(result);
        }, "city", option.city, "uid", option.uid);
    }
}
