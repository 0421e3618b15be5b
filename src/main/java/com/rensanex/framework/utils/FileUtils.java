/*
 * Both builders return a view intent for the file at apkPath, typed as an Android package.
 * installN exposes it through a FileProvider content Uri with a temporary read grant for the
 * receiving app. installApk uses a plain file Uri.
 */
package com.rensanex.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/** Intents that install a downloaded apk. */
public class FileUtils {

    /** The FileProvider authority declared in the app's manifest. */
    private static final String AUTHORITY = "com.tatourism.travel";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    public static Intent installN(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, AUTHORITY, new File(apkPath)), APK_TYPE);
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent installApk(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
