/*
 * An adapter over a list that subclasses fill by overriding the three-argument onBindViewHolder,
 * which receives the item at the bound position. When a click listener is set, each bind attaches
 * a click handler that reports the row's current position and its item id. Subclasses still supply
 * onCreateViewHolder.
 */
package com.nextjoy.library.widget.recycle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List-backed adapter: subclasses bind one item at a time and may report item clicks, whose
 * positions are those of the list.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected List<T> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position, long id);
    }

    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public BaseRecyclerAdapter(List<T> dataList) {
        this.mDataList = dataList;
    }

    /**
     * Only swaps the reference. RecyclerView sees the new data once the caller sends a notify
     * call.
     */
    public void setmDataList(List<T> dataList) {
        this.mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public abstract void onBindViewHolder(VH holder, int position, T data);

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        onBindViewHolder(holder, position, mDataList.get(position));
        // The listener is checked at bind time, so rows bound before it is set get no handler
        // until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at bind time, so it stays right
                    // after items move. NO_POSITION, given while the row is being removed or
                    // updated, is ignored.
                    int pos = holder.getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, pos, getItemId(pos));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return mDataList == null ? 0 : mDataList.size();
    }
}
