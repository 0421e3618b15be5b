/*
 * Shared string constants plus two static helpers. One returns the path of a QYLY folder under the
 * public Downloads directory, creating the folder if it is missing; the other returns a fixed
 * switch value.
 */
package com.rensaNex.utils;

import android.os.Environment;

import java.io.File;

public class Constant {

    public static final String LANGUAGE_CHINESE = "chinese";
    public static final String LANGUAGE_ENGLISH = "english";

    public static final String UKEY = "YOUR_UKEY_HERE";

    public static String getApkSavePath() {
        File sdcardDir = null;
        try {
            sdcardDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getPath(), "QYLY");
            if (!sdcardDir.exists()) {
                sdcardDir.mkdirs();
            }
            return sdcardDir.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when building or creating the folder threw, so callers get null instead of
        // a path.
        return null;
    }

    public static boolean commentIsShow() {
        return false;
    }

}
