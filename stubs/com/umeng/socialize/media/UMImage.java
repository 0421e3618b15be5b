// Stand-in for the UMeng share SDK: a share thumbnail; nothing is sent, so it holds no image.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public CompressStyle compressStyle;

    public UMImage(Context context, Bitmap bitmap) {
    }

    public enum CompressStyle {
        SCALE
    }
}
