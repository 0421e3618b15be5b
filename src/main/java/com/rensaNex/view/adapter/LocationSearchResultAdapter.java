package com.rensaNex.view.adapter;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Places found for the footprint record's place, in the same rows as the bus place search.
 */
public class LocationSearchResultAdapter extends BusSearchResultAdapter {

    public LocationSearchResultAdapter(Context context, List<PoiInfo> source) {
        super(context, source);
    }
}
