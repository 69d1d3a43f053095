package com.video.lizhi.future.video.activity;

import android.content.Context;

/**
 * Page of a TV item without video: the backend's page of that tv_id.
 */
public class TVNotVideoActivity extends TVParticularsActivity {

    public static void startActivity(Context context, String tv_id) {
        start(context, TVNotVideoActivity.class, tv_id);
    }

    @Override
    protected String pagePath() {
        return "page/tv/";
    }
}
