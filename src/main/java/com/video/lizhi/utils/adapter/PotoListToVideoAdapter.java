package com.video.lizhi.utils.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppConfig;
import com.video.lizhi.R;
import com.video.lizhi.utils.majia.PotoListToVideoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Grid of the picked pictures. The last (empty) entry is the add cell, which opens the picker
 * through the fragment. In edit mode a tap ticks or unticks a picture; remove() drops the ticked ones.
 */
public class PotoListToVideoAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.BaseRecyclerViewHolder, LocalMedia> {

    public interface SelectCallBack extends DatasPotoAdapter.SelectCallBack {
    }

    private final Activity mContext;
    private final PotoListToVideoFragment fragment;
    private final SelectCallBack mSelectCallBack;
    // by identity: the same picture may be picked twice, and each entry is ticked on its own
    private final Set<LocalMedia> selects = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean isSelect = false;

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
        mDataList.removeAll(selects);
        selects.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(viewType == 1 ? R.layout.item_home_news : R.layout.datas_poto_item, parent, false);
        view.getLayoutParams().height = AppConfig.getScreenWidth() / 3;
        return new BaseRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, LocalMedia data) {
        if (getItemViewType(position) == 1) {
            ((TextView) holder.itemView).setText("+ 添加图片");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.getDatas();
                }
            });
            return;
        }
        DatasPotoAdapter.bindCell(mContext, holder, data.getRealPath(), data, isSelect, selects, mSelectCallBack);
    }
}
