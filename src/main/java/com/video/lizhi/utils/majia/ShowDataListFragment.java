/*
 * Lists the files of one folder pair, public or private, each with an image and a video folder, in
 * a three-column grid. Each non-empty group gets a full-width header entry before its files. An
 * edit mode lets the user select entries and delete them. getData fills the shared list result,
 * and dowloadViewInit hands that same list to DatasPotoAdapter, so the adapter and the span lookup
 * in setLines read one list. getData may run before or after the view exists, so its view work is
 * null-guarded and dowloadViewInit applies the title, the no-data state and the span lookup again.
 */
package com.video.lizhi.utils.majia;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.log.LogUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.AppConfig;
import com.video.lizhi.utils.CopyFolderUtils;
import com.video.lizhi.utils.adapter.DatasPotoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowDataListFragment extends BaseFragment implements View.OnClickListener {

    String TAG = "TVSelectVideoDowloadPopup";

    private View rootView;
    private Activity mContext;
    private WrapRecyclerView wrcl_root;
    boolean isvideo;
    TextView tv_title;
    DatasPotoAdapter selectPotoAdapter;
    GridLayoutManager gridLayoutManager;
    View rl_nodata;

    /**
     * Called only from onCreateView, once per inflated rootView, because every lookup goes through
     * rootView. It applies the title for the current type and builds the grid and adapter over
     * result.
     */
    private void dowloadViewInit() {
        TextView tv_delect = rootView.findViewById(R.id.tv_delect);
        tv_title = rootView.findViewById(R.id.tv_title);
        rl_nodata = rootView.findViewById(R.id.rl_nodata);
        // rl_nodata is hidden here and in getData, and shown again when a delete empties the list.
        if (result.size() != 0) {
            if (rl_nodata != null)
                rl_nodata.setVisibility(View.GONE);
        }
        // type starts at 1, so the public title shows when getData has not run yet.
        if (type == 1) {
            tv_title.setText("我的公共文件夹");
        } else {
            tv_title.setText("我的私密文件夹");
        }
        rootView.findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The button's own text is the mode state. The first label enters selection mode and the
        // second leaves it. The delete label is set only by the adapter's select callback.
        tv_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.equals("编辑", tv_delect.getText().toString())) {
                    tv_delect.setText("取消");
                    selectPotoAdapter.setState(true);


                } else if (TextUtils.equals("取消", tv_delect.getText().toString())) {
                    tv_delect.setText("编辑");
                    selectPotoAdapter.setState(false);


                } else if (TextUtils.equals("删除", tv_delect.getText().toString())) {
                    tv_delect.setText("编辑");

                    // The emptiness check below reads result, so it only reacts to this removal if
                    // the adapter changes the list it was given.
                    selectPotoAdapter.remove();

                    selectPotoAdapter.setState(false);
                    if (result.size() == 0) {
                        if (rl_nodata != null)
                            rl_nodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        wrcl_root = rootView.findViewById(R.id.wrcl_root);
        // Three columns per row; the header entries take all three spans through setLines.
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        // Installs the span lookup now, since any earlier getData call found gridLayoutManager
        // null and skipped this step.
        setLines();

        wrcl_root.setLayoutManager(gridLayoutManager);
        // result itself is passed in, and later getData calls add to it and then call
        // notifyDataSetChanged on this adapter.
        selectPotoAdapter = new DatasPotoAdapter(mContext, wrcl_root, result, new DatasPotoAdapter.SelectCallBack() {
            // The selection callbacks switch the label: with nothing selected it returns to the
            // edit label, and with a selection it becomes the delete label.
            @Override
            public void noSelect() {
                tv_delect.setText("编辑");
            }

            @Override
            public void select() {
                tv_delect.setText("删除");
            }
        });
        wrcl_root.setAdapter(selectPotoAdapter);


    }

    /**
     * Header markers and real files in a fixed order: image header, images, video header, videos.
     * A group and its header are left out when its scan returns null or empty. For example, 2
     * images and no videos give [imgheader, img1, img2], size 3.
     */
    ArrayList<File> result = new ArrayList<>();
    /**
     * 1 selects the public folders. Any other value shows the private title, but only 1 and 2 load
     * files.
     */
    int type = 1;

    /****
     * type 1 公共的 2私密的
     * @param type
     */
    public void getData(int type) {
        // Stored so that dowloadViewInit can set the right title if the view is created later.
        this.type = type;
        if (tv_title != null) {
            if (type == 1) {
                tv_title.setText("我的公共文件夹");
            } else {
                tv_title.setText("我的私密文件夹");
            }
        }
        if (type == 1) {
            List<File> imgfileList = CopyFolderUtils.scanFolder(AppConfig.PUBLIC_IMAGE_PATH);
            List<File> videofileList = CopyFolderUtils.scanFolder(AppConfig.PUBLIC_VIDEO_PATH);
            if (imgfileList != null && imgfileList.size() > 0) {
                // A placeholder File, not a file on disk. setLines recognises it by its absolute
                // path and makes it span the full row.
                File file = new File("imgheader");
                result.add(file);
                result.addAll(imgfileList);
            }
            if (videofileList != null && videofileList.size() > 0) {
                File file = new File("videoheader");
                result.add(file);
                result.addAll(videofileList);
            }
            if (selectPotoAdapter != null) {
                selectPotoAdapter.notifyDataSetChanged();
            }
            LogUtil.d("打印文件列表" + (imgfileList == null ? 0 : imgfileList.size()) + "--" + (videofileList == null ? 0 : videofileList.size()));

        } else if (type == 2) {
            List<File> imgfileList = CopyFolderUtils.scanFolder(AppConfig.PRIVATE_IMAGE_PATH);
            List<File> videofileList = CopyFolderUtils.scanFolder(AppConfig.PRIVATE_VIDEO_PATH);
            if (imgfileList != null && imgfileList.size() > 0) {
                File file = new File("imgheader");
                result.add(file);
                result.addAll(imgfileList);
            }
            if (videofileList != null && videofileList.size() > 0) {
                File file = new File("videoheader");
                result.add(file);
                result.addAll(videofileList);
            }
            if (selectPotoAdapter != null) {
                selectPotoAdapter.notifyDataSetChanged();
            }
            LogUtil.d("打印文件列表" + (imgfileList == null ? 0 : imgfileList.size()) + "--" + (videofileList == null ? 0 : videofileList.size()));
        }
        // This only hides the no-data view; an empty result leaves its visibility unchanged.
        if (result.size() != 0) {
            if (rl_nodata != null)
                rl_nodata.setVisibility(View.GONE);
        }

        // Reinstalls the span lookup after the list changes. It does nothing while the view has
        // not been built.
        setLines();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a repeated onCreateView returns the same view and skips
        // dowloadViewInit.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_showdata, null);
            mContext = getActivity();

            dowloadViewInit();
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                break;
        }
    }

    //设置占几行
    private void setLines() {
        // Reached from getData before onCreateView has run.
        if (gridLayoutManager == null) {
            return;
        }
        // Headers take 3 spans and files take 1. For example, [imgheader, a, b, c, d, videoheader,
        // v] lays out as rows: header; a b c; d; header; v. The video header does not fit beside
        // d, so it wraps to a new row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LogUtil.d("打印地址路径" + result.get(position).getAbsolutePath());
                // Compares against the absolute paths of the placeholder Files made in getData;
                // any other path counts as a real file.
                if (TextUtils.equals(result.get(position).getAbsolutePath(), "/imgheader")) {
                    return 3;
                } else if (TextUtils.equals(result.get(position).getAbsolutePath(), "/videoheader")) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
    }
}
