package com.rensanex.framework;

import android.os.Environment;

import java.io.File;

public class Constant {

    /** Where photos are taken and compressed, on external storage (no trailing separator). */
    public static String getCameraPath() {
        return new File(Environment.getExternalStorageDirectory(), "QYLY/camera").getPath();
    }
}
