package com.video.lizhi.utils.adapter;

import android.content.Context;

import com.video.lizhi.utils.majia.head.DiscoveryBean;

import java.util.ArrayList;

/**
 * Rows of the discovery list: the page address of each news item.
 */
public class DiscoveryAdapter extends TextCellAdapter<DiscoveryBean> {

    public DiscoveryAdapter(Context context, ArrayList<DiscoveryBean> list) {
        super(list);
    }

    @Override
    String text(DiscoveryBean data) {
        return data.getRead_url();
    }
}
