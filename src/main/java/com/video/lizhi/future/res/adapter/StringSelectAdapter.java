/*
 * Shows a list of strings, one inflated text row each, and passes a tapped row's position and
 * string to the ItemSelectClick given at construction. The list itself is handed to the base
 * adapter.
 */
package com.video.lizhi.future.res.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;

import java.util.ArrayList;

/**
 * A list of strings to pick from; a tap reports the string and its position.
 */
public class StringSelectAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.BaseRecyclerViewHolder, String> {

    public interface ItemSelectClick {
        void select(int position, String str);
    }

    private final Context context;
    private final ItemSelectClick itemSelectClick;

    public StringSelectAdapter(Context context, ArrayList<String> list, ItemSelectClick itemSelectClick) {
        super(list);
        this.context = context;
        this.itemSelectClick = itemSelectClick;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, and passing parent
        // still applies its layout parameters.
        return new BaseRecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_str, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, String data) {
        ((TextView) holder.itemView).setText(data);
        // The listener is set again on every bind, so a recycled row reports the position and
        // string it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelectClick.select(position, data);
            }
        });
    }
}
