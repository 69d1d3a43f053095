package com.video.lizhi.utils.majia;

import android.content.Context;

/**
 * PLACEHOLDER, only so that AuditHomeFragment.kt compiles on the home-feed branch (its one call is
 * in the never-called initDiscovery). The real titled web page screen is written by the DialogUtils
 * developer (issue 3): at merge keep theirs and drop this file.
 */
public class WebPageActivity {

    public static void startVideoWebView(Context context, String title, String url, int textZoom) {
    }
}
