/*
 * Wraps the data list of ScenicAreasMapInfo points, null until filled.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class ScenicAreasMapResult {
    private List<ScenicAreasMapInfo> data;

    public List<ScenicAreasMapInfo> getData() {
        return data;
    }
}
