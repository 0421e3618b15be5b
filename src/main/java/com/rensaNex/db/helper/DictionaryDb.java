/*
 * Caches server dictionaries in a local SQLite file, one table each, storing every entry as Gson
 * JSON beside its lookup columns. Callers build rows with row, add those columns and pass the full
 * list to replaceAll; query reads the JSON back, in that order, as the requested type. All access
 * goes through get.
 */
package com.rensaNex.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The local cache of the server's dictionaries. Each row keeps its entry as JSON beside the
 * columns it is looked up by.
 */
class DictionaryDb extends SQLiteOpenHelper {
    static final String MENU = "app_menu_dictionary";
    static final String SITE = "site_dictionary";
    private static final Gson GSON = new Gson();
    private static Context application;
    private static DictionaryDb instance;

    private DictionaryDb(Context context) {
        super(context, "dictionary.db", null, 1);
    }

    /**
     * The helpers are made without a context, so the database is the running application's.
     */
    static synchronized SQLiteDatabase get() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != application) {
                if (instance != null) {
                    instance.close();
                }
                application = app;
                instance = new DictionaryDb(app);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + MENU + " (id TEXT PRIMARY KEY, level INTEGER, operate INTEGER, head_id TEXT, json TEXT)");
        db.execSQL("CREATE TABLE " + SITE + " (id TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Fills only the json column; callers must add id and any other lookup columns themselves.
     */
    static ContentValues row(Object entry) {
        ContentValues values = new ContentValues();
        values.put("json", GSON.toJson(entry));
        return values;
    }

    /**
     * Replaces the whole table with the given rows, in their order.
     */
    static void replaceAll(String table, List<ContentValues> rows) {
        SQLiteDatabase db = get();
        db.beginTransaction();
        try {
            // Deleting inside the transaction means a failure before setTransactionSuccessful
            // rolls back to the old rows instead of leaving the table empty.
            db.delete(table, null, null);
            for (ContentValues row : rows) {
                // With CONFLICT_REPLACE a repeated id keeps the later row: ids a, b, a leave b
                // before a in rowid order.
                db.insertWithOnConflict(table, null, row, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    static <T> List<T> query(String table, Class<T> type, String selection, String... args) {
        List<T> list = new ArrayList<>();
        // Ordering by rowid returns rows in the order replaceAll inserted them.
        try (Cursor cursor = get().query(table, new String[]{"json"}, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(GSON.fromJson(cursor.getString(0), type));
            }
        }
        return list;
    }
}
