package com.video.lizhi.utils.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppConfig;
import com.video.lizhi.R;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.majia.PotoListToVideoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Grid of the picked pictures. The last (empty) entry is the add cell, which opens the picker
 * through the fragment. In edit mode a tap ticks or unticks a picture; remove() drops the ticked ones.
 */
public class PotoListToVideoAdapter extends BaseRecyclerAdapter<PotoListToVideoAdapter.PotoViewHolder, LocalMedia> {

    private final Activity mContext;
    private final PotoListToVideoFragment fragment;
    private final SelectCallBack mSelectCallBack;
    private final Set<LocalMedia> selects = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean isSelect = false;

    public interface SelectCallBack {
        void select();

        void noSelect();
    }

    public PotoListToVideoAdapter(Activity context, WrapRecyclerView recyclerView, ArrayList<LocalMedia> dataList,
                                  SelectCallBack selectCallBack, PotoListToVideoFragment fragment) {
        super(dataList);
        this.mContext = context;
        this.mSelectCallBack = selectCallBack;
        this.fragment = fragment;
    }

    /**
     * Enters (true) or leaves edit mode; either way nothing stays ticked.
     */
    public void setState(boolean state) {
        selects.clear();
        isSelect = state;
        notifyDataSetChanged();
    }

    /**
     * Takes the ticked pictures off the list; the caller refreshes it.
     */
    public void remove() {
        for (Iterator<LocalMedia> it = mDataList.iterator(); it.hasNext(); ) {
            if (selects.contains(it.next())) {
                it.remove();
            }
        }
        selects.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @NonNull
    @Override
    public PotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PotoViewHolder holder = new PotoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_poto_to_video, parent, false));
        holder.itemView.getLayoutParams().height = AppConfig.getScreenWidth() / 3;
        return holder;
    }

    @Override
    public void onBindViewHolder(PotoViewHolder holder, int position, LocalMedia data) {
        if (getItemViewType(position) == 1) {
            holder.iv_cover.setImageResource(android.R.drawable.ic_input_add);
            holder.iv_select.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> fragment.getDatas());
            return;
        }
        BitmapLoader.ins().loadImage(mContext, data.getRealPath(), holder.iv_cover);
        holder.iv_select.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        holder.iv_select.setImageResource(selects.contains(data)
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        holder.itemView.setOnClickListener(!isSelect ? null : v -> {
            if (!selects.remove(data)) {
                selects.add(data);
            }
            notifyItemChanged(holder.getBindingAdapterPosition());
            if (selects.size() > 0) {
                mSelectCallBack.select();
            } else {
                mSelectCallBack.noSelect();
            }
        });
    }

    public static class PotoViewHolder extends BaseRecyclerViewHolder {
        final ImageView iv_cover;
        final ImageView iv_select;

        PotoViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }
}
