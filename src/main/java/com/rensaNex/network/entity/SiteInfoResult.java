/*
 * Wraps the list of SiteInfo entries returned under data.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class SiteInfoResult {
    private List<SiteInfo> data;

    public List<SiteInfo> getData() {
        return data;
    }
}
