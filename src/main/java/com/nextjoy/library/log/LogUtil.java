package com.nextjoy.library.log;

import android.util.Log;

/**
 * Debug log of the app, under one tag.
 */
public class LogUtil {
    private static final String TAG = "video";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
