/*
 * One shared downloader. downloadFile calls onStart directly on the calling thread, then a new
 * thread streams the URL into saveDir/fileName. A Handler on the main looper posts progress,
 * success or error back. Each call starts its own thread, and nothing stops two downloads from
 * writing the same file.
 */
package com.rensanex.framework.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file on a worker thread; every listener call arrives on the main thread.
 */
public class UpdateUtils {

    private static final UpdateUtils INSTANCE = new UpdateUtils();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UpdateUtils getInstance() {
        return INSTANCE;
    }

    public void downloadFile(String url, String saveDir, String fileName, OnDownloadListener listener) {
        listener.onStart();
        File file = new File(saveDir, fileName);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // getContentLength gives -1 when the server sends no length. Progress then stays 0
                // and no onLoading call is ever posted.
                long total = connection.getContentLength();
                long done = 0;
                int reported = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // With total 1,000,000, done 8,192 gives 0 and done 16,384 gives 1. done
                        // is multiplied as a long, so large files do not overflow.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Only a new whole percent is posted, one post per percent rather than one
                        // per buffer read.
                        if (progress > reported) {
                            reported = progress;
                            mainHandler.post(() -> listener.onLoading(progress, fileName, file.getPath()));
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                // Success is posted only after both streams have closed and the connection has
                // been disconnected.
                mainHandler.post(() -> listener.onSuccess(file.getPath()));
            } catch (Exception e) {
                // Any exception, such as the IOException that getInputStream throws for an HTTP
                // error status, is posted once to onError.
                mainHandler.post(() -> listener.onError(e));
            }
        }).start();
    }

    public interface OnDownloadListener {
        void onStart();

        void onLoading(int progress, String fileName, String filePath);

        void onSuccess(String apkPath);

        void onError(Exception e);
    }
}
