// Stand-in plumbing of the Baidu search and location SDKs (not an SDK class): one GET to the app's
// backend replacement (base URL = system property api.base), answered on the main thread, in order.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls queue on one daemon worker thread, so requests go out one at a time; query values are
 * URL-encoded, names not. A 404 gives RESULT_NOT_FOUND, a 200 with non-null parsed JSON NO_ERROR,
 * anything else (other status, exception) NETWORK_ERROR with a null body.
 */
public final class SdkBackend {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sdk-backend");
        thread.setDaemon(true);
        return thread;
    });

    public interface Reply<T> {
        /** body is null unless error is NO_ERROR; a 404 is RESULT_NOT_FOUND. */
        void onReply(T body, SearchResult.ERRORNO error);
    }

    /** query holds name/value pairs. */
    public static <T> void get(String path, Class<T> type, Reply<T> reply, Object... query) {
        WORKER.execute(() -> {
            T body = null;
            SearchResult.ERRORNO error = SearchResult.ERRORNO.NETWORK_ERROR;
            try {
                StringBuilder url = new StringBuilder(System.getProperty("api.base", "http://127.0.0.1:8080/")).append(path);
                for (int i = 0; i < query.length; i += 2) {
                    url.append(i == 0 ? '?' : '&').append(query[i]).append('=')
                            .append(URLEncoder.encode(String.valueOf(query[i + 1]), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                try {
                    int code = connection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                        error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    } else if (code == HttpURLConnection.HTTP_OK) {
                        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                            body = new Gson().fromJson(in, type);
                        }
                        if (body != null) {
                            error = SearchResult.ERRORNO.NO_ERROR;
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                body = null;
            }
            T answer = body;
            SearchResult.ERRORNO answerError = error;
            new Handler(Looper.getMainLooper()).post(() -> reply.onReply(answer, answerError));
        });
    }
}
