/*
 * Wraps the data list of FootMarkInfo entries, null until filled.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class FootMarkResult {
    private List<FootMarkInfo> data;

    public List<FootMarkInfo> getData() {
        return data;
    }
}
