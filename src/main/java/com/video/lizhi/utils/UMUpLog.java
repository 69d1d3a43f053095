package com.video.lizhi.utils;

import android.content.Context;

import com.nextjoy.library.log.LogUtil;

import java.util.HashMap;

/**
 * Analytics events. Analytics is not rebuilt: an event is only logged.
 */
public class UMUpLog {

    public static void upLog(Context context, String eventId, HashMap<String, String> map) {
        LogUtil.d("event " + eventId + " " + map);
    }
}
