/*
 * Shows local media items as square thumbnails with their MIME type and, in selection mode, lets
 * the user toggle items by tapping them. Selections are kept as real-path strings in selects. Each
 * tap reports to SelectCallBack whether any item is still selected. setState switches the mode and
 * drops the current selection. remove() deletes every entry of the constructor's list whose path
 * is selected, then clears the selection.
 */
package com.video.lizhi.utils.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;
import com.video.lizhi.AppConfig;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class SelectPotoAdapter
        extends BaseRecyclerAdapter<SelectPotoAdapter.CategoryViewHolder, LocalMedia> {

    ArrayList<LocalMedia> mDataList;
    SelectCallBack mSelectCallBack;

    private final Context mContext;

    /**
     * Real-path strings of the currently selected items; each bind reads this list to pick the
     * badge image.
     */
    private ArrayList<String> selects = new ArrayList<>();
    private boolean isSelect = false;

    /**
     * Walks the list from the end so that removing an entry never shifts the indices still to be
     * visited. The inner break stops at the first matching path, so each entry is removed at most
     * once. For example, with items [a, b, c] and selects [b], j=2 finds no match, j=1 removes b,
     * and j=0 finds no match, leaving [a, c].
     */
    public void remove() {
        if (selects.size() > 0) {
            for (int j = mDataList.size() - 1; j >= 0; j--) {
                for (int i = 0; i < selects.size(); i++) {
                    LocalMedia media = mDataList.get(j);
                    String url = selects.get(i);
                    if (media.getRealPath().equals(url)) {
                        mDataList.remove(media);
                        break;
                    }
                }
            }
            selects.clear();
        }
    }

    public interface SelectCallBack {
        void select();

        void noSelect();
    }

    /**
     * dataList is kept as mDataList, so remove() edits the caller's list object.
     */
    public SelectPotoAdapter(Context context, ArrayList<LocalMedia> dataList, SelectCallBack selectCallBack) {
        super(dataList);
        this.mDataList = dataList;
        mContext = context;
        this.mSelectCallBack = selectCallBack;
    }


    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryViewHolder holder = new CategoryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.select_poto_item, null));
        return holder;
    }

    /**
     * Entering or leaving selection mode both start with nothing selected; the full refresh
     * rebinds every row so badges appear or disappear together.
     */
    public void setState(boolean state) {
        selects.clear();
        this.isSelect = state;
        notifyDataSetChanged();

    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(CategoryViewHolder holder, @SuppressLint("RecyclerView") int position, LocalMedia data) {
        if (data == null) return;
        //图片
        BitmapLoader.ins().loadImage(mContext, data.getRealPath(), holder.iv_cover);
        holder.tv_type.setText(data.getMimeType());
        // Only in selection mode is the cell clickable and given a toggle handler; otherwise the
        // badge is hidden.
        if (isSelect) {
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.cv_cover_root.setClickable(true);
            holder.cv_cover_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection keys are getRealPath() + "", so a null path is stored as the string "null".
                    // An item is added only when it is absent, so keys never repeat.
                    if (selects.contains(data.getRealPath() + "")) {
                        selects.remove(data.getRealPath() + "");
                        holder.iv_select.setImageResource(R.drawable.no_select_ap);
                    } else {
                        selects.add(data.getRealPath() + "");
                        holder.iv_select.setImageResource(R.drawable.select_ico_ap);
                    }
                    // select() fires while at least one item remains selected, and noSelect()
                    // fires when a tap empties the selection.
                    if (selects.size() > 0) {
                        mSelectCallBack.select();
                    } else {
                        mSelectCallBack.noSelect();
                    }
                }
            });
        } else {
            holder.iv_select.setVisibility(View.GONE);
            holder.cv_cover_root.setClickable(false);
        }
        // The badge image is set from selects on every bind, so a recycled holder never keeps the
        // checked state of the item it showed before.
        if (selects.contains(data.getRealPath() + "")) {
            holder.iv_select.setImageResource(R.drawable.select_ico_ap);
        } else {
            holder.iv_select.setImageResource(R.drawable.no_select_ap);
        }
        // Forces a square cell a quarter of the screen width on each side, e.g. 270×270 px on a
        // 1080 px wide screen.
        holder.cv_cover_root.getLayoutParams().width = AppConfig.getScreenWidth()/4;
        holder.cv_cover_root.getLayoutParams().height = AppConfig.getScreenWidth()/4;
    }

    public static class CategoryViewHolder extends BaseRecyclerViewHolder {
        private final TextView tv_type;
        private final ImageView iv_cover;
        ImageView iv_select;
        View cv_cover_root;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_select = itemView.findViewById(R.id.iv_select);
            cv_cover_root = itemView.findViewById(R.id.cv_cover_root);
        }
    }
}
