/*
 * Wraps a data list of RoutesInfo, a type from this package.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class ScenicRoutesResult {
    private List<RoutesInfo> data;

    public List<RoutesInfo> getData() {
        return data;
    }
}
