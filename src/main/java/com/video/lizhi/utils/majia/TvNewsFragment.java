/*
 * Shows a news screen made of a header view fed by one request and a three-column grid of sections
 * fed by another. newInstance stores the trimmed column name as an argument. On first creation
 * onCreateView reads it, builds the list in initView and, while sectionList is empty, starts both
 * requests. The callbacks fill the header and replace sectionList, which the adapter and the click
 * handler both read. A click opens one of two activities depending on the item's type.
 */
package com.video.lizhi.utils.majia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nextjoy.library.callback.StringResponseCallback;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.util.JsonUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.future.video.activity.TVNotVideoActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.api.API_GameVideo;
import com.video.lizhi.server.entry.DouBanNewIndexBean;
import com.video.lizhi.server.entry.FilterTVBean;
import com.video.lizhi.server.entry.HotCloudVideoBean;
import com.video.lizhi.utils.adapter.HomeNewsAdapter;
import com.video.lizhi.utils.majia.head.HomeHeadView;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class TvNewsFragment extends BaseFragment {

    private final String TAG = "MaJiaFragment";
    private HomeHeadView headerView;
    private View rootView;
    private final ArrayList<FilterTVBean> sectionList = new ArrayList<>();
    private HomeNewsAdapter homeNewsAdapter;


    /**
     * tag must not be null, since it is trimmed before it is stored.
     */
    public static TvNewsFragment newInstance(String tag) {
        TvNewsFragment fragment = new TvNewsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("column_name", tag.trim());
        fragment.setArguments(mBundle);
        return fragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void initView() {
        WrapRecyclerView mRecyclerView = rootView.findViewById(R.id.homeRv);
        View head = View.inflate(getActivity(), R.layout.head_tv_news_layout, null);
        headerView = (HomeHeadView) head;
        // The header is attached before the adapter is set.
        mRecyclerView.addHeaderView(head);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        homeNewsAdapter = new HomeNewsAdapter(getContext(), sectionList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Position 0 spans the whole row; every other position takes one column, three per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(homeNewsAdapter);
        // This is the same list given to the constructor, so the adapter and the callbacks share
        // sectionList.
        homeNewsAdapter.setmDataList(sectionList);
        homeNewsAdapter.notifyDataSetChanged();
        homeNewsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, long id) {
                // position indexes sectionList directly. Type "1" opens TVNotVideoActivity with
                // the tv id, and any other type opens TVParticularsActivity with the news id.
                // getType() must not be null, because equals is called on it.
                if (sectionList.get(position).getType().equals("1")) {
                    TVNotVideoActivity.startActivity(getContext(), sectionList.get(position).getTv_id());
                } else {
                    TVParticularsActivity.instens(getContext(), sectionList.get(position).getNews_id());
                }

            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // rootView is cached, so setup and the requests run only on the first onCreateView of this
        // instance.
        if (rootView == null) {
            rootView = View.inflate(getActivity(), R.layout.fragment_tv_news_layout, null);
            // Without arguments an empty column name is sent with the request.
            String tag_name = "";
            if (getArguments() != null)
                tag_name = getArguments().getString("column_name");

            initView();
            // A list already filled by an earlier response is not requested again.
            if (sectionList.isEmpty()) {
                API_GameVideo.ins().getDoubanNewSIndex("ExamineHomeFragment", tag_name, tabCallBack);
                API_GameVideo.ins().getHotCloudVideo("ExamineHomeFragment", videoCallBack);
            }

        }

        return rootView;
    }

    /**
     * Updates the header only when the response parses and at least one of the hot and yun lists
     * has items. For example, an empty hot list and 2 yun items still call setData. Both getters
     * must return non-null lists for this check.
     */
    private final StringResponseCallback videoCallBack = new StringResponseCallback() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public boolean onStringResponse(String response, int tag, String message, int page, boolean isCache) {
            HotCloudVideoBean bean = JsonUtil.parseObject(response, HotCloudVideoBean.class);
            if (bean != null && !(bean.getHot().isEmpty() && bean.getYun().isEmpty())) {
                headerView.setData(bean);
            }
            return false;
        }
    };
    private final StringResponseCallback tabCallBack = new StringResponseCallback() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public boolean onStringResponse(String response, int tag, String message, int page, boolean isCache) {
            // An empty body is dropped before parsing, leaving the current sections as they are.
            if (TextUtils.isEmpty(response)) {
                return false;
            }
            // Only tag 200 is parsed; any other tag leaves sectionList unchanged.
            if (tag == 200) {
                DouBanNewIndexBean result = JsonUtil.parseObject(response, DouBanNewIndexBean.class);
                // The sections are replaced as a whole, and only when the response parses and
                // carries a list. Otherwise the old list stays.
                if (result != null && result.getList() != null) {
                    sectionList.clear();
                    sectionList.addAll(result.getList());
                    homeNewsAdapter.notifyDataSetChanged();
                }
            }
            return false;
        }
    };
}
