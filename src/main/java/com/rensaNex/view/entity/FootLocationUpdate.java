package com.rensaNex.view.entity;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * A place picked in LocationSearchActivity for the footprint record being edited.
 */
public class FootLocationUpdate {
    private PoiInfo poiInfo;

    public FootLocationUpdate(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }
}
