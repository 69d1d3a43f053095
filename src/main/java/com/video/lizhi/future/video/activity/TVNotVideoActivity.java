package com.video.lizhi.future.video.activity;

import android.content.Context;

import com.video.lizhi.AppConfig;
import com.video.lizhi.utils.majia.WebPageActivity;

/**
 * Page of a TV item without video: the backend's page of that tv_id in the web page screen.
 */
public class TVNotVideoActivity {

    public static void startActivity(Context context, String tv_id) {
        WebPageActivity.startVideoWebView(context, "", AppConfig.API_BASE_URL + "page/tv/" + tv_id, 100);
    }
}
