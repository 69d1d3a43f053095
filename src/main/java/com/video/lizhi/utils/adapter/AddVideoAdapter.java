/*
 * Lists the picked video paths as numbered text rows, where an empty-string entry stands for the
 * add row. The adapter keeps the caller's list itself, so the caller changes that list and
 * notifies the adapter. Only the add row answers taps, by calling onAdd.
 */
package com.video.lizhi.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;

import java.util.ArrayList;

/**
 * Rows of the picked video paths. The "" entry is the add row: a tap on it calls onAdd.
 */
public class AddVideoAdapter extends RecyclerView.Adapter<AddVideoAdapter.PathViewHolder> {

    private final Context mContext;
    private final ArrayList<String> paths;
    private final View.OnClickListener onAdd;

    public AddVideoAdapter(Context context, ArrayList<String> paths, View.OnClickListener onAdd) {
        this.mContext = context;
        this.paths = paths;
        this.onAdd = onAdd;
    }

    @NonNull
    @Override
    public PathViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PathViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PathViewHolder holder, int position) {
        // A null entry throws at isEmpty, so every entry must be a path or "".
        String path = paths.get(position);
        boolean isAdd = path.isEmpty();
        // The number is position + 1, so the path at position 0 reads "1. path". The add row's
        // place is counted too, so a path after it is numbered one higher.
        holder.tv_path.setText(isAdd ? "+ 添加视频" : (position + 1) + ". " + path);
        // Rows are recycled, so the listener and clickability are set again on each bind. Without
        // this, a path row reusing the add row's view would still call onAdd.
        holder.tv_path.setOnClickListener(isAdd ? onAdd : null);
        holder.tv_path.setClickable(isAdd);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class PathViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_path;

        PathViewHolder(View itemView) {
            super(itemView);
            tv_path = itemView.findViewById(R.id.tv_path);
        }
    }
}
