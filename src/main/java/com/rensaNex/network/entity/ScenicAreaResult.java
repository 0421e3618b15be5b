/*
 * Wraps the data list of ScenicAreaInfo items, null until filled.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class ScenicAreaResult {
    private List<ScenicAreaInfo> data;

    public List<ScenicAreaInfo> getData() {
        return data;
    }
}
