/*
 * Stores and looks up site dictionary entries in DictionaryDb's site table, keyed by each entry's
 * id.
 */
package com.rensaNex.db.helper;

import android.content.ContentValues;

import com.rensaNex.db.entity.SiteDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached site-information categories.
 */
public class SiteDictionaryHelper {

    /**
     * Despite the name, this replaces the whole table, so entries missing from list are removed.
     */
    public void insertOrReplace(List<SiteDictionary> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (SiteDictionary dictionary : list) {
            ContentValues values = DictionaryDb.row(dictionary);
            values.put("id", dictionary.getId());
            rows.add(values);
        }
        DictionaryDb.replaceAll(DictionaryDb.SITE, rows);
    }

    public SiteDictionary findById(String id) {
        List<SiteDictionary> list = DictionaryDb.query(DictionaryDb.SITE, SiteDictionary.class, "id = ?", id);
        // id is the primary key, so at most one row matches; no match gives null.
        return list.isEmpty() ? null : list.get(0);
    }
}
