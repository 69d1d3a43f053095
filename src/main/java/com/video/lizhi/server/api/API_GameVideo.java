/*
 * Sends GET requests for the home feed through one shared OkHttpClient and turns each outcome into
 * a single callback call on the main thread. Both public methods build a URL and pass it to get,
 * which enqueues the call, and both success and failure end in deliver.
 */
package com.video.lizhi.server.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.nextjoy.library.callback.StringResponseCallback;
import com.video.lizhi.AppConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Home feed requests to the app backend (AppConfig.API_BASE_URL). Each answer (body, status code
 * and message; "" and -1 when the request failed) goes to the callback on the main thread.
 */
public class API_GameVideo {

    private static API_GameVideo instance;
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Creation is lazy and synchronized, so threads racing on the first call still share one
     * instance and one client.
     */
    public static synchronized API_GameVideo ins() {
        if (instance == null) {
            instance = new API_GameVideo();
        }
        return instance;
    }

    /** The feed of one column: {"list":[...]}. */
    public void getDoubanNewSIndex(String requestTag, String columnName, StringResponseCallback callback) {
        get(requestTag, HttpUrl.get(AppConfig.API_BASE_URL + "api/index").newBuilder()
                .addQueryParameter("column", columnName).build(), callback);
    }

    /** The hot and cloud video lists: {"hot":[...],"yun":[...]}. */
    public void getHotCloudVideo(String requestTag, StringResponseCallback callback) {
        get(requestTag, HttpUrl.get(AppConfig.API_BASE_URL + "api/hotcloud"), callback);
    }

    private void get(String requestTag, HttpUrl url, final StringResponseCallback callback) {
        // The tag is the caller's requestTag, and enqueue runs the call off the calling thread.
        client.newCall(new Request.Builder().url(url).tag(requestTag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // getMessage can be null, which String.valueOf turns into the text "null".
                deliver(callback, "", -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    // Every HTTP status is delivered with its body, a 404 with its error page for
                    // example, so callers must check code. The body is closed after it is read.
                    deliver(callback, body.string(), response.code(), response.message());
                }
            }
        });
    }

    private static void deliver(StringResponseCallback callback, String result, int code, String message) {
        // Posting to the main looper lets the callback touch views. The last two arguments are
        // always 0 and false.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStringResponse(result, code, message, 0, false);
            }
        });
    }
}
