/*
 * Lists local video paths as rows showing the path text and a thumbnail taken from the file.
 * Tapping a row plays it in one of two ways. With no player view supplied, it opens
 * LocalVideoPlayActivity with the path as the "playUrl" extra. Otherwise it plays the path in the
 * embedded player, records it as the selected URL and rebinds all rows so only that row is
 * highlighted. The delete icon just hands the row position to the callback from setDeleteCallBack,
 * which must be set before any delete tap. setURL changes the highlighted path without refreshing.
 */
package com.video.lizhi.utils.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.video.lizhi.R;
import com.video.lizhi.future.video.holder.RecyclerItemBaseHolder;
import com.video.lizhi.server.entry.SeriesInfo;
import com.video.lizhi.utils.majia.LocalVideoPlayActivity;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.io.IOException;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {
    private final MySuperPlayerView superVodPlayerView;
    /**
     * Replaced by the constructor's list, which is read directly by getItemCount and every bind.
     */
    private ArrayList<String> locas = new ArrayList<>();
    private DeleteCallBack mCallBack;
    /**
     * Path of the row drawn in the highlight colour.
     */
    private String selecturl = "";

    public VideoAdapter(ArrayList<String> locas, MySuperPlayerView superVodPlayerView) {
        this.locas = locas;
        this.superVodPlayerView = superVodPlayerView;
    }

    @NonNull
    @SuppressLint("InflateParams")
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryViewHolder holder = new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, null));
        return holder;
    }


    /**
     * 获取本地视频的第一帧
     */
    public static Bitmap getLocalVideoBitmap(String videoPath) {
        // 获取视频的一帧图片的方法一
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Returns null when setDataSource rejects the path with IllegalArgumentException; other
        // runtime exceptions propagate to the caller.
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath);
            // No time is given, so which frame is returned is left to the retriever.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release() declares IOException since API 29
            try {
                // Runs in finally so the retriever is released whether or not extraction
                // succeeded.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    @Override
    public int getItemCount() {
        return locas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        holder.tv_loacal.setText(locas.get(position));
        // The listener captures the position as bound, so it uses that index even if the list
        // changes before the next rebind.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                if (superVodPlayerView == null) {
                    Intent intent = new Intent(holder.ll_root.getContext(), LocalVideoPlayActivity.class);
                    intent.putExtra("playUrl", locas.get(position));
                    holder.ll_root.getContext().startActivity(intent);
                } else {
                    superVodPlayerView.setVisibility(View.VISIBLE);
                    SuperPlayerModel superPlayerModel = new SuperPlayerModel();
                    superPlayerModel.videoURL = locas.get(position);
                    superVodPlayerView.playWithMode(superPlayerModel);
                    // Stores the path before the full refresh so every row re-evaluates its
                    // colour: the previous row turns grey and this one turns blue.
                    selecturl = locas.get(position);
                    notifyDataSetChanged();
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Only reports the position; removing the item and refreshing the list are up to
                // the callback.
                mCallBack.confirm(position);
            }
        });
        // TextUtils.equals handles null on either side without throwing.
        if (TextUtils.equals(selecturl, locas.get(position))) {
            holder.tv_loacal.setTextColor(Color.parseColor("#107ACD"));
        } else {
            holder.tv_loacal.setTextColor(Color.parseColor("#666666"));
        }
        // The thumbnail is extracted from the file again on every bind; a null bitmap leaves the
        // image view empty.
        holder.iv_video_bg.setImageBitmap(getLocalVideoBitmap(locas.get(position)));
    }


    public void setDeleteCallBack(DeleteCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Takes effect only when rows are next bound, since no refresh is triggered here.
     */
    public void setURL(String selecturl){
        this.selecturl = selecturl;
    }

    public static class CategoryViewHolder extends RecyclerItemBaseHolder {
        private final TextView tv_loacal;
        private final View ll_root;
        private final ImageView iv_video_bg;
        private final ImageView iv_delete;

        public CategoryViewHolder(View view) {
            super(view);
            // The whole item view is the click target for playing the video.
            ll_root = view;
            tv_loacal = view.findViewById(R.id.tv_loacal);
            iv_video_bg = view.findViewById(R.id.iv_video_bg);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }

    public interface ActorSelectListener {
        void onSelect(int selectPosition, SeriesInfo.SeriesListBean selectItem);
    }

    /**
     * Receives the adapter position of the row whose delete icon was tapped.
     */
    public interface DeleteCallBack {
        void confirm(int postion);
    }
}
