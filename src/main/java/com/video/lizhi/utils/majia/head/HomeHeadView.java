/*
 * Builds the home header from a HotCloudVideoBean. setData clears the old lines, then adds one
 * labelled TextView for the hot videos and one for the cloud videos, with each title after a
 * space. Calling setData again replaces the lines instead of adding to them.
 */
package com.video.lizhi.utils.majia.head;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.lizhi.server.entry.FilterTVBean;
import com.video.lizhi.server.entry.HotCloudVideoBean;

import java.util.List;

/**
 * Header of the home grid: one line with the hot videos, one with the cloud videos.
 */
public class HomeHeadView extends LinearLayout {

    public HomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(HotCloudVideoBean bean) {
        removeAllViews();
        addLine("热门：", bean.getHot());
        addLine("云视频：", bean.getYun());
    }

    private void addLine(String label, List<FilterTVBean> items) {
        StringBuilder text = new StringBuilder(label);
        // A null list throws here, so both getHot and getYun must return lists, even empty ones.
        for (FilterTVBean item : items) {
            text.append(' ').append(item.getTitle());
        }
        TextView line = new TextView(getContext());
        line.setText(text);
        addView(line);
    }
}
