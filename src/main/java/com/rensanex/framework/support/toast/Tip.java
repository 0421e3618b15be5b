package com.rensanex.framework.support.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class Tip {

    /** Shows a short toast; a null context or an empty message (often a null error text) shows nothing. */
    public static void toast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
