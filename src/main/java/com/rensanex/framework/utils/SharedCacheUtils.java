package com.rensanex.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings and the logged-in user's id, in the preferences file that UserSharedCacheUtils
 * writes, so both classes read the same user id.
 */
public class SharedCacheUtils {

    static final String FILE = "rensanex_cache";
    static final String KEY_USER_ID = "user_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LANGUAGE = "language";

    private final SharedPreferences preferences;

    private SharedCacheUtils(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SharedCacheUtils getInstance(Context context) {
        return new SharedCacheUtils(context);
    }

    public String getToken() {
        return preferences.getString(KEY_TOKEN, "");
    }

    /** "chinese" (the default) or "english". */
    public String getLanguageParams() {
        return preferences.getString(KEY_LANGUAGE, "chinese");
    }

    public void setLanguageParams(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public String getUserId() {
        return preferences.getString(KEY_USER_ID, "");
    }
}
