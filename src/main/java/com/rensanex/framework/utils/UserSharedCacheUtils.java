/*
 * Stores the logged-in user's profile in the same preferences file as SharedCacheUtils, using that
 * class's user-id key so that both report one id. Each getInstance call makes a new wrapper over
 * that file. setUserInfo writes every field in one edit, and clear removes only these keys.
 */
package com.rensanex.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user, written at login; SharedCacheUtils.getUserId() reads the same id.
 */
public class UserSharedCacheUtils {

    private static final String KEY_ACCOUNT = "user_account";
    private static final String KEY_NICK_NAME = "user_nick_name";
    private static final String KEY_SEX = "user_sex";
    private static final String KEY_FACE = "user_face";

    private final SharedPreferences preferences;

    private UserSharedCacheUtils(Context context) {
        // Sharing this file name keeps the id in step with SharedCacheUtils. Under another name,
        // SharedCacheUtils.getUserId would return an empty string after login.
        preferences = context.getSharedPreferences(SharedCacheUtils.FILE, Context.MODE_PRIVATE);
    }

    public static UserSharedCacheUtils getInstance(Context context) {
        return new UserSharedCacheUtils(context);
    }

    public void setUserInfo(String userId, String account, String nickName, int sex, String userFace) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after login already sees the new user.
        preferences.edit()
                .putString(SharedCacheUtils.KEY_USER_ID, userId)
                .putString(KEY_ACCOUNT, account)
                .putString(KEY_NICK_NAME, nickName)
                .putInt(KEY_SEX, sex)
                .putString(KEY_FACE, userFace)
                .apply();
    }

    public String getUserId() {
        // This is empty before login and after clear.
        return preferences.getString(SharedCacheUtils.KEY_USER_ID, "");
    }

    public String getUserNickName() {
        return preferences.getString(KEY_NICK_NAME, "");
    }

    public String getUserAccount() {
        return preferences.getString(KEY_ACCOUNT, "");
    }

    public String getUserFace() {
        return preferences.getString(KEY_FACE, "");
    }

    /** Logs out: forgets the user, keeping the other settings in the same file. */
    public void clear() {
        preferences.edit()
                .remove(SharedCacheUtils.KEY_USER_ID)
                .remove(KEY_ACCOUNT)
                .remove(KEY_NICK_NAME)
                .remove(KEY_SEX)
                .remove(KEY_FACE)
                .apply();
    }
}
