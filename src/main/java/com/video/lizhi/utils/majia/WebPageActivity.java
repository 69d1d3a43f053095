package com.video.lizhi.utils.majia;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;

/**
 * The web page screen: a title above a WebView showing url at the given text zoom (percent).
 */
public class WebPageActivity extends BaseActivity {

    public static void startVideoWebView(Context context, String title, String url, int textZoom) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("textZoom", textZoom);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setTextZoom(getIntent().getIntExtra("textZoom", 100));
        // links open in this page, not in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
