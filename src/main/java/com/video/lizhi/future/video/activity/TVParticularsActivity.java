package com.video.lizhi.future.video.activity;

import android.content.Context;

import com.video.lizhi.AppConfig;
import com.video.lizhi.utils.majia.WebPageActivity;

/**
 * Detail page of a news item: the backend's page of that news_id in the web page screen.
 */
public class TVParticularsActivity {

    public static void instens(Context context, String news_id) {
        WebPageActivity.startVideoWebView(context, "", AppConfig.API_BASE_URL + "page/news/" + news_id, 100);
    }
}
