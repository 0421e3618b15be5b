/*
 * Wraps the data list of SiteRecommendInfo items, null until filled.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class SiteDetailsRecommendResult {
    private List<SiteRecommendInfo> data;

    public List<SiteRecommendInfo> getData() {
        return data;
    }
}
