/*
 * Wraps a data list typed by the db package's SiteDictionary entity, the type SiteDictionaryHelper
 * stores.
 */
package com.rensaNex.network.entity;

import com.rensaNex.db.entity.SiteDictionary;

import java.util.List;

public class SiteDictionaryResult {
    private List<SiteDictionary> data;

    public List<SiteDictionary> getData() {
        return data;
    }
}
