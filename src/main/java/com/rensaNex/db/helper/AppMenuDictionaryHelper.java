/*
 * Stores and reads home-menu entries through DictionaryDb's MENU table. insertOrReplace turns each
 * entry into a row and hands all rows to replaceAll in one call; each getter runs a filtered query
 * on the level, operate, id or head_id columns it writes.
 */
package com.rensaNex.db.helper;

import android.content.ContentValues;

import com.rensaNex.db.entity.AppMenuDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached home menu of the current language.
 */
public class AppMenuDictionaryHelper {

    public void insertOrReplace(List<AppMenuDictionary> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (AppMenuDictionary menu : list) {
            ContentValues values = DictionaryDb.row(menu);
            // The queries below filter on these four columns, so each row must carry them.
            values.put("id", menu.getId());
            values.put("level", menu.getLevel());
            values.put("operate", menu.getOperate());
            values.put("head_id", menu.getHead_id());
            rows.add(values);
        }
        DictionaryDb.replaceAll(DictionaryDb.MENU, rows);
    }

    public List<AppMenuDictionary> getHotRecomment() {
        return query("level = 2");
    }

    public List<AppMenuDictionary> getThemeLook() {
        return query("level = 3");
    }

    public List<AppMenuDictionary> getLevel2MenuList(String headId) {
        // headId is passed as a bound argument rather than joined into the selection string.
        return query("level = 1 AND head_id = ?", headId);
    }

    public AppMenuDictionary getMenuById(String id) {
        List<AppMenuDictionary> list = query("id = ?", id);
        // Null when no row has this id; if several do, the first returned row wins.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The first-level menus that open sub-menus.
     */
    public List<AppMenuDictionary> getPopupMenuListMode() {
        return query("level = 0 AND operate = 5");
    }

    private List<AppMenuDictionary> query(String selection, String... args) {
        return DictionaryDb.query(DictionaryDb.MENU, AppMenuDictionary.class, selection, args);
    }
}
