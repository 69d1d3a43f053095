package com.video.lizhi;

import android.app.Application;
import android.content.Context;

import com.video.lizhi.utils.DownLoadAPKUtils;

/**
 * The application: keeps its context for the helpers that have none passed in.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // APK downloads (event 9782550) are heard from the start
        DownLoadAPKUtils.startDowload();
    }

    public static Context getContext() {
        return context;
    }
}
