/*
 * Runs as one registered listener: each event carrying a parsable URL starts an asynchronous
 * OkHttp download whose body is streamed into a file. An atomic counter tracks how many downloads
 * are in flight, and setIsClickButton reads it. Failures, whether network errors or non-2xx
 * statuses, are only logged.
 */
package com.video.lizhi.utils;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.LogUtil;
import com.video.lizhi.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads APK files: hears event 9782550 (obj = the URL) and saves the file under
 * AppConfig.ROOT_PATH + "download/", named as the URL's last path segment.
 */
public class DownLoadAPKUtils implements EventListener {

    private static DownLoadAPKUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * The counter is incremented before each enqueue and decremented once per call, in onFailure
     * or in the finally block.
     */
    private final AtomicInteger running = new AtomicInteger();

    /** The downloader; the first call registers it for event 9782550. */
    public static synchronized DownLoadAPKUtils startDowload() {
        if (instance == null) {
            instance = new DownLoadAPKUtils();
            // Registering inside the null check keeps repeated calls from adding the listener
            // twice.
            EventManager.getInstance().registerEventListener(9782550, instance);
        }
        return instance;
    }

    /**
     * A download button was tapped: true while a download is running, which then takes the tap
     * (no second download of the same app is started).
     */
    public boolean setIsClickButton() {
        return running.get() > 0;
    }

    @Override
    public void handleMessage(int what, int arg1, int arg2, Object obj) {
        // obj is read through toString. Null, or a string HttpUrl cannot parse such as "not a
        // url", is logged and dropped.
        HttpUrl url = obj == null ? null : HttpUrl.parse(obj.toString());
        if (url == null) {
            LogUtil.d("download: no URL " + obj);
            return;
        }
        List<String> segments = url.pathSegments();
        String last = segments.get(segments.size() - 1);
        String name = last.isEmpty() ? "download.apk" : last;
        File dir = new File(AppConfig.ROOT_PATH + "download/");
        running.incrementAndGet();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                running.decrementAndGet();
                LogUtil.d("download failed: " + url + " " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The folder is created only after a successful status, and a file with the
                    // same name is overwritten.
                    dir.mkdirs();
                    try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, name)))) {
                        sink.writeAll(body.source());
                    }
                    LogUtil.d("downloaded " + url + " to " + dir + "/" + name);
                } catch (IOException e) {
                    LogUtil.d("download failed: " + url + " " + e);
                } finally {
                    // finally balances the increment whether the write succeeded or threw.
                    running.decrementAndGet();
                }
            }
        });
    }
}
