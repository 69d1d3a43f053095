package com.video.lizhi.utils.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppConfig;
import com.video.lizhi.R;
import com.video.lizhi.utils.BitmapLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Grid of saved files. The marker files "imgheader" and "videoheader" are section titles across
 * the row. In edit mode a tap ticks a file; remove() deletes the ticked files from disk and list.
 */
public class DatasPotoAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.BaseRecyclerViewHolder, File> {

    public interface SelectCallBack {
        void noSelect();

        void select();
    }

    private final Activity mContext;
    private final ArrayList<File> mDatas;
    private final SelectCallBack mSelectCallBack;
    private final ArrayList<File> selects = new ArrayList<>();
    private boolean isSelect = false;

    public DatasPotoAdapter(Activity context, WrapRecyclerView recyclerView, ArrayList<File> dataList, SelectCallBack selectCallBack) {
        super(dataList);
        mContext = context;
        mDatas = dataList;
        mSelectCallBack = selectCallBack;
    }

    private static boolean isHeader(File file) {
        return file.getName().equals("imgheader") || file.getName().equals("videoheader");
    }

    /**
     * Enters or leaves edit mode; either way nothing is ticked afterwards.
     */
    public void setState(boolean state) {
        selects.clear();
        isSelect = state;
        notifyDataSetChanged();
    }

    /**
     * Deletes the ticked files, then drops the section titles left without files. The caller
     * refreshes the list.
     */
    public void remove() {
        for (File file : selects) {
            file.delete();
            mDatas.remove(file);
        }
        selects.clear();
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            if (isHeader(mDatas.get(i)) && (i + 1 == mDatas.size() || isHeader(mDatas.get(i + 1)))) {
                mDatas.remove(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(mDatas.get(position)) ? 1 : 0;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(viewType == 1 ? R.layout.datas_poto_header : R.layout.datas_poto_item, parent, false);
        if (viewType == 0) {
            view.getLayoutParams().height = AppConfig.getScreenWidth() / 3;
        }
        return new BaseRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, File data) {
        if (getItemViewType(position) == 1) {
            ((TextView) holder.itemView).setText(data.getName().equals("imgheader") ? "图片" : "视频");
            return;
        }
        bindCell(mContext, holder, data.getPath(), data, isSelect, selects, mSelectCallBack);
    }

    /**
     * Binds a picture cell (datas_poto_item): the cover at path and, in edit mode, the tick of
     * data, which a tap toggles in selects before telling selectCallBack whether any is ticked.
     */
    static <T> void bindCell(Activity context, BaseRecyclerViewHolder holder, String path, final T data, boolean isSelect,
                             final Collection<T> selects, final SelectCallBack selectCallBack) {
        final ImageView iv_select = holder.itemView.findViewById(R.id.iv_select);
        BitmapLoader.ins().loadImage(context, path, holder.itemView.findViewById(R.id.iv_cover));
        iv_select.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        iv_select.setImageResource(selects.contains(data) ? R.drawable.select_ico_ap : R.drawable.no_select_ap);
        holder.itemView.setOnClickListener(!isSelect ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selects.remove(data)) {
                    selects.add(data);
                }
                iv_select.setImageResource(selects.contains(data) ? R.drawable.select_ico_ap : R.drawable.no_select_ap);
                if (selects.size() > 0) {
                    selectCallBack.select();
                } else {
                    selectCallBack.noSelect();
                }
            }
        });
    }
}
