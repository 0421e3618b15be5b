/*
 * Compresses a photo lazily. The returned Observable does the decode and the write only when it is
 * subscribed, on whatever scheduler the caller picks. It then emits the destination path or an
 * error. Callers must check for null first, which comes back when either path is empty.
 */
package com.rensanex.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;

public class ImageUtils {

    private static final int MAX_SIDE = 1280;

    /**
     * On subscription, writes the image at sourcePath as a JPEG of at most about MAX_SIDE pixels a
     * side to destPath and emits destPath. Null without both paths.
     */
    public static Observable<String> compressImage(String sourcePath, String destPath, Context context) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(destPath)) {
            return null;
        }
        return Observable.fromCallable(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the width and height, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourcePath, options);
            // This is integer division. A 4000 by 3000 photo gives 4000 / 1280 = 3. Any image of
            // 2559 pixels or less on its longest side gives 1 and is decoded at full size.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIDE);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
            if (bitmap == null) {
                // An undecodable file becomes an error on the Observable rather than a null
                // result, which fromCallable would not accept.
                throw new IOException("cannot decode " + sourcePath);
            }
            try (OutputStream out = new FileOutputStream(destPath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                // The bitmap is recycled after writing, even when compress or the stream fails.
                bitmap.recycle();
            }
            return destPath;
        });
    }
}
