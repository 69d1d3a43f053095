/*
 * Binds each PaimingInfo to a ranking row by setting the name, place and speed texts from its
 * getters. Every row gets the same shared onClickListener, which receives only the tapped view.
 */
package com.video.lizhi.utils.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.PaimingInfo;

import java.util.ArrayList;

/**
 * Rows of the speed ranking (name, place, speed); a tap on a row goes to onClickListener.
 */
public class PaimingAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.BaseRecyclerViewHolder, PaimingInfo> {

    private final Activity activity;
    private final View.OnClickListener onClickListener;

    public PaimingAdapter(Activity activity, ArrayList<PaimingInfo> list, View.OnClickListener onClickListener) {
        super(list);
        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(LayoutInflater.from(activity).inflate(R.layout.paiming_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, PaimingInfo data) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(data.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_paiming)).setText(data.getPaiming());
        ((TextView) holder.itemView.findViewById(R.id.tv_speed)).setText(data.getSpeed());
        // This is set on every bind, so recycled rows all carry the one shared listener and it
        // must work out the row from the view.
        holder.itemView.setOnClickListener(onClickListener);
    }
}
