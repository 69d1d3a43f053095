/*
 * Lets the user pick up to 30 gallery images into a three-column grid and turns them into an MP4
 * slideshow with FFmpeg. The list `result` is shared with the grid adapter and always ends with an
 * empty `LocalMedia` placeholder, which each gallery pick keeps in last place. Starting a run
 * copies the picked images into a temporary folder as gapless numbered JPEGs and builds the FFmpeg
 * arguments from the width, height and duration fields. It encodes on a worker thread, deletes the
 * temporary folder, and posts the outcome back to the UI. Views are inflated and wired once, on
 * the first `onCreateView`.
 */
package com.video.lizhi.utils.majia;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.log.LogUtil;
import com.nextjoy.library.util.ClipboardUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.AppConfig;
import com.video.lizhi.future.main.acitivity.FragmentContainerActivityNew;
import com.video.lizhi.utils.CopyFolderUtils;
import com.video.lizhi.utils.GlideEngine;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.adapter.PotoListToVideoAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class PotoListToVideoFragment extends BaseFragment implements View.OnClickListener {
    String TAG = "TVSelectVideoDowloadPopup";
    boolean isvideo;
    /**
     * The adapter receives this list itself, so changes made here or by the adapter's remove are
     * seen by both. The last entry is the placeholder.
     */
    ArrayList<LocalMedia> result = new ArrayList<>();

    private WrapRecyclerView wrcl_root;
    PotoListToVideoAdapter selectPotoAdapter;
    private Activity mContext;
    private View rootView;
    GridLayoutManager gridLayoutManager;

    View cv_start, cv_yulan, rl_progress;
    View ll_video_path, ll_fbl;
    TextView tv_lujing, tv_title;
    EditText edt_width, et_height, et_time;

    /**
     * Returns false without opening any stream when the source is missing, is not a regular file
     * or cannot be read. Any exception while streaming also returns false. The target is created
     * or truncated by `FileOutputStream`. Both streams are closed by the try-with-resources block
     * even when a read or write fails.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }

            try (FileInputStream fileInputStream = new FileInputStream(oldPath);    //读入原文件
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                int byteRead;
                while ((byteRead = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileOutputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Needs `rootView` already inflated and `mContext` set, which is why `onCreateView` calls it
     * only after both. It runs once per fragment, so the placeholder is seeded once.
     */
    private void dowloadViewInit() {
        TextView tv_delect = rootView.findViewById(R.id.tv_delect);
        tv_title = rootView.findViewById(R.id.tv_title);
        cv_start = rootView.findViewById(R.id.cv_start);
        cv_yulan = rootView.findViewById(R.id.cv_yulan);
        rl_progress = rootView.findViewById(R.id.rl_progress);
        ll_video_path = rootView.findViewById(R.id.ll_video_path);
        tv_lujing = rootView.findViewById(R.id.tv_lujing);
        ll_fbl = rootView.findViewById(R.id.ll_fbl);
        edt_width = rootView.findViewById(R.id.edt_width);
        et_height = rootView.findViewById(R.id.et_height);
        et_time = rootView.findViewById(R.id.et_time);
        rl_progress.setOnClickListener(this);
        cv_start.setOnClickListener(this);
        cv_yulan.setOnClickListener(this);
        ll_video_path.setOnClickListener(this);
        tv_lujing.setOnClickListener(this);

        rootView.findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The label is the state: edit switches the adapter into selection mode, cancel leaves it,
        // and delete removes the selected items and leaves selection mode. The adapter callbacks
        // below move the label between edit and delete as items are selected or cleared.
        tv_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals("编辑", tv_delect.getText().toString())) {
                    tv_delect.setText("取消");
                    selectPotoAdapter.setState(true);
                } else if (TextUtils.equals("取消", tv_delect.getText().toString())) {
                    tv_delect.setText("编辑");
                    selectPotoAdapter.setState(false);
                } else if (TextUtils.equals("删除", tv_delect.getText().toString())) {
                    tv_delect.setText("编辑");
                    selectPotoAdapter.remove();
                    selectPotoAdapter.setState(false);

                }
            }
        });
        wrcl_root = rootView.findViewById(R.id.wrcl_root);
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        wrcl_root.setLayoutManager(gridLayoutManager);
        // Seeds the trailing placeholder that `getDatas` and the start check both rely on.
        LocalMedia media = new LocalMedia();

        result.add(media);
        selectPotoAdapter = new PotoListToVideoAdapter(mContext, wrcl_root, result, new PotoListToVideoAdapter.SelectCallBack() {
            @Override
            public void noSelect() {
                tv_delect.setText("编辑");
            }

            @Override
            public void select() {
                tv_delect.setText("删除");

            }
        }, this);
        wrcl_root.setAdapter(selectPotoAdapter);
    }

    /**
     * Opens the image-only gallery with no camera tile and at most 30 picks per call. Repeated
     * calls append to what is already in the list.
     */
    public void getDatas() {
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(30).isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // Takes the placeholder off the end, appends the new picks and puts a
                        // fresh placeholder back. For example, two earlier picks plus three new
                        // ones give six entries, the last one empty.
                        result.remove(result.size() - 1);
                        result.addAll(list);
                        LocalMedia media = new LocalMedia();
                        result.add(media);
                        // Refreshes the grid through the RecyclerView's message queue rather than
                        // directly inside the selector callback.
                        wrcl_root.post(new Runnable() {
                            @Override
                            public void run() {
                                selectPotoAdapter.notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cv_start://开始合成
                // A size below 2 means only the placeholder is present, so no image has been
                // picked.
                if (result.size() < 2) {
                    ToastUtil.showBottomToast("至少需要一张图片");
                    return;
                }

                // The output file is named by the current millisecond, so each run writes a new
                // file.
                String outputPath = AppConfig.PUBLIC_VIDEO_PATH + System.currentTimeMillis() + ".mp4";
                File file = new File(AppConfig.PUBLIC_VIDEO_PATH);
                if (!file.exists() && !file.isDirectory()) {
                    file.mkdirs();
                    System.out.println("创建文件夹");
                }
                // Temporary input folder for the numbered copies. It is deleted after FFmpeg
                // finishes or when the duration text fails to parse.
                File file3 = new File(AppConfig.PUBLIC_VIDEO_PATH + "inputpoto");
                if (!file3.exists() && !file3.isDirectory()) {
                    file3.mkdirs();
                    System.out.println("创建文件夹");
                }
                // Stops before the last entry to skip the placeholder. Entries without a path, or
                // whose copy fails, are skipped; the copies are numbered without a gap, as the
                // encoder stops at the first missing number.
                int copied = 0;
                for (int i = 0; i < result.size() - 1; i++) {
                    if (TextUtils.isEmpty(result.get(i).getRealPath())) {
                        continue;
                    }
                    if (copyFile(result.get(i).getRealPath(), AppConfig.PUBLIC_VIDEO_PATH + "inputpoto/" + copied + ".jpg")) {
                        copied++;
                    }
                }

                String width = edt_width.getText().toString();
                String height = et_height.getText().toString();
                String timse = et_time.getText().toString();
                // The duration defaults to 30 seconds. Text that is not a number, or too large
                // for an int, fails the task.
                int timec = 30;
                if (!TextUtils.isEmpty(timse)) {
                    try {
                        timec = Integer.parseInt(timse);
                    } catch (NumberFormatException e) {
                        CopyFolderUtils.deleteDirectory(AppConfig.PUBLIC_VIDEO_PATH + "inputpoto");
                        ToastUtil.showBottomToast("任务失败");
                        return;
                    }
                }

                // pernum is seconds per copied picture, and numer is its inverse, used as the
                // input frame rate. For example, 30 s with 6 pictures gives pernum 5.0 and numer
                // 0.2, so each picture is held for 5 seconds.
                double pernum = (double) timec / copied;
                double numer = 1 / pernum;
                LogUtil.d("复制完成" + numer);


                ArrayList<String> list = new ArrayList<>();
                list.add("-framerate");
                // The rate is passed as the double's string form. For example, 0.2 becomes "0.2".
                list.add(numer + "");
                list.add("-f");
                list.add("image2");


                // `-loop 1` repeats the image sequence as an input, so the output length is
                // bounded by `-t` below rather than by the number of pictures.
                list.add("-loop");
                list.add("1");
                list.add("-i");
                list.add(AppConfig.PUBLIC_VIDEO_PATH + "inputpoto/%d.jpg");

                list.add("-vcodec");
                list.add("libx264");
                list.add("-pix_fmt");
                list.add("yuv420p");

                list.add("-s");
                // A custom size is used only when both fields are filled. Otherwise the output
                // falls back to 1080*1920.
                if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
                    list.add(width + "*" + height);
                } else {
                    list.add("1080*1920");
                }
                // The output is written at 25 frames per second, independent of the slow input
                // rate above.
                list.add("-r");
                list.add("25");


                list.add("-t");
                // The raw duration text is passed on. It has already parsed as an int above, so it
                // matches `timec`.
                if (!TextUtils.isEmpty(timse)) {
                    list.add(timse);
                } else {
                    list.add("30");
                }

                list.add("-y");
                list.add(outputPath);
                String[] cmds = list.toArray(new String[list.size()]);
                // The progress overlay is shown before the worker starts and is hidden in both
                // result branches.
                rl_progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // `FFmpeg.execute` blocks this worker thread until encoding ends. A return
                        // code of 0 is success. The temporary folder is removed whatever the
                        // result.
                        int rc = FFmpeg.execute(cmds);
                        CopyFolderUtils.deleteDirectory(AppConfig.PUBLIC_VIDEO_PATH + "inputpoto");
                        if (rc == 0) {
                            // View updates and navigation are posted to the UI thread because this
                            // code runs on the worker.
                            tv_lujing.post(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentContainerActivityNew.instens(mContext, 0, "1");
                                    ToastUtil.showBottomToast("任务成功");
                                    rl_progress.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            tv_lujing.post(new Runnable() {
                                @Override
                                public void run() {
                                    rl_progress.setVisibility(View.GONE);
                                    rootView.findViewById(R.id.rl_progress).setVisibility(View.GONE);
                                    ToastUtil.showBottomToast("任务失败");
                                }
                            });
                        }
                    }
                }).start();
                // Replaces the listener on every run, so tapping the path copies the output path
                // of the latest run.
                tv_lujing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtil.copyText(getActivity(), outputPath);
                        ToastUtil.showBottomToast("路径已拷贝");

                    }
                });
                break;
            // The preview opens the same screen that a successful run opens.
            case R.id.cv_yulan:
                FragmentContainerActivityNew.instens(mContext, 0, "1");

                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field. Later `onCreateView` calls return it without
        // inflating again or rerunning `dowloadViewInit`.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_potolist_to_video, null);
            mContext = getActivity();
            dowloadViewInit();
        }
        return rootView;
    }
}
