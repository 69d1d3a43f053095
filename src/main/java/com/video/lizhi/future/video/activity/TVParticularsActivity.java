package com.video.lizhi.future.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.video.lizhi.AppConfig;

/**
 * Detail page of a news item: the backend's page of that news_id.
 */
public class TVParticularsActivity extends AppCompatActivity {

    public static void instens(Context context, String news_id) {
        start(context, TVParticularsActivity.class, news_id);
    }

    static void start(Context context, Class<? extends TVParticularsActivity> screen, String id) {
        Intent intent = new Intent(context, screen).putExtra("id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Path of the backend's item pages, before the id. */
    protected String pagePath() {
        return "page/news/";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(AppConfig.API_BASE_URL + pagePath() + Uri.encode(getIntent().getStringExtra("id")));
    }
}
