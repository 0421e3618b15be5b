/*
 * Wraps a data list typed by the db package's AppMenuDictionary entity rather than a network bean.
 */
package com.rensaNex.network.entity;

import com.rensaNex.db.entity.AppMenuDictionary;

import java.util.List;

public class HomeMenuResult {
    private List<AppMenuDictionary> data;

    public List<AppMenuDictionary> getData() {
        return data;
    }
}
