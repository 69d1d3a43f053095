/*
 * Keeps header views in a list and, when an adapter is set, puts them in front of it through a
 * ConcatAdapter. The first part of that adapter shows one header per row. Each header has its own
 * view type, so its view is handed to a single holder as it was given.
 */
package com.nextjoy.library.widget.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView with header views above the adapter's items. The adapter keeps its own positions:
 * the headers are not counted in them.
 */
public class WrapRecyclerView extends RecyclerView {

    private final ArrayList<View> headerViews = new ArrayList<>();

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call before setAdapter.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // With no header yet, or with a null adapter, the adapter is set as is, and no header part
        // exists until setAdapter is called again.
        if (headerViews.isEmpty() || adapter == null) {
            super.setAdapter(adapter);
        } else {
            super.setAdapter(new ConcatAdapter(new HeaderAdapter(), adapter));
        }
    }

    private class HeaderAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // The type encodes the header index, so header 2 has type MIN_VALUE + 2.
            return Integer.MIN_VALUE + position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reverses the encoding of getItemViewType: MIN_VALUE + 2 gives index 2.
            View view = headerViews.get(viewType - Integer.MIN_VALUE);
            // Headers span the list's width and take their own height.
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return headerViews.size();
        }
    }
}
