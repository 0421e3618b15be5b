// Stand-in for the Baidu search SDK: receives BusLineSearch results on the main thread.
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {
    void onGetBusLineResult(BusLineResult busLineResult);
}
