package com.video.lizhi.future.video.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common parent of the list rows' holders.
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {
    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }
}
