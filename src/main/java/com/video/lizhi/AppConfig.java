package com.video.lizhi;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import com.video.lizhi.server.entry.DisparkInfo;

/**
 * App-wide settings: folders, screen metrics and the backend address.
 */
public class AppConfig {

    /** Base URL of the app backend (a setting; it points at this machine). */
    public static String API_BASE_URL = "http://127.0.0.1:8090/";

    /** Server config of the app; null until it has been fetched. */
    public static DisparkInfo disparkInfo;

    /** The app's external files folder. */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory()
            + "/Android/data/com.video.lizhi/files/";
    public static final String PUBLIC_IMAGE_PATH = ROOT_PATH + "public/image/";
    public static final String PRIVATE_IMAGE_PATH = ROOT_PATH + "private/image/";
    public static final String PUBLIC_VIDEO_PATH = ROOT_PATH + "public/video/";
    public static final String PRIVATE_VIDEO_PATH = ROOT_PATH + "private/video/";
    /** Folder of joined videos: the public video folder, so they show in the public list. */
    public static final String basePath = PUBLIC_VIDEO_PATH;

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(App.getContext());
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
