package com.video.lizhi.utils.adapter;

import android.content.Context;

import com.video.lizhi.server.entry.FilterTVBean;

import java.util.ArrayList;

/**
 * Cells of the home grid: the title of each feed item.
 */
public class HomeNewsAdapter extends TextCellAdapter<FilterTVBean> {

    public HomeNewsAdapter(Context context, ArrayList<FilterTVBean> list) {
        super(list);
    }

    @Override
    String text(FilterTVBean data) {
        return data.getTitle();
    }
}
