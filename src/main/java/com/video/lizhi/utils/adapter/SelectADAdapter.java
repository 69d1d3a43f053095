/*
 * Shows each ad platform's name in a text row. When a row is tapped, it passes that platform's id
 * and name to the SelectADDialog callback.
 */
package com.video.lizhi.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.SelectADInfo;
import com.video.lizhi.utils.DialogUtils;

import java.util.ArrayList;

/**
 * Ad platforms by name; a tap reports the platform's id and name.
 */
public class SelectADAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.BaseRecyclerViewHolder, SelectADInfo> {

    private final Context context;
    private final DialogUtils.SelectADDialog callback;

    public SelectADAdapter(Context context, ArrayList<SelectADInfo> list, DialogUtils.SelectADDialog callback) {
        super(list);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_str, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, SelectADInfo data) {
        ((TextView) holder.itemView).setText(data.getName());
        // A new listener is made on each bind and captures that bind's data. A recycled row
        // therefore reports the item it shows now, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.select(data.getId(), data.getName());
            }
        });
    }
}
