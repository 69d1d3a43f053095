/*
 * Base for adapters whose cell is a single TextView. It inflates item_home_news and shows whatever
 * text a subclass's text() picks from each item. The cast in onBindViewHolder assumes the layout's
 * root is a TextView.
 */
package com.video.lizhi.utils.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;

import java.util.List;

/**
 * One text cell (item_home_news) per item, showing text(item).
 */
abstract class TextCellAdapter<T> extends BaseRecyclerAdapter<BaseRecyclerAdapter.BaseRecyclerViewHolder, T> {

    TextCellAdapter(List<T> list) {
        super(list);
    }

    abstract String text(T data);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the parent's context means subclasses need not keep a Context.
        return new BaseRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, T data) {
        ((TextView) holder.itemView).setText(text(data));
    }
}
