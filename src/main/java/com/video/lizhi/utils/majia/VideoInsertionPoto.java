/*
 * The paths picked through getDatas are kept in videopath and audiopath. The start handler reads
 * them, builds the FFmpeg arguments and shows the progress overlay. It then runs the job on a new
 * thread and posts the outcome back to the main thread through tv_lujing. The start handler also
 * rebinds tv_lujing's click so that it copies that run's output path. copyFile is a standalone
 * static byte copy that shares no state with the fragment.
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

import com.arthenica.mobileffmpeg.FFmpeg;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.util.ClipboardUtil;
import com.video.lizhi.R;
import com.video.lizhi.AppConfig;
import com.video.lizhi.future.main.acitivity.FragmentContainerActivityNew;
import com.video.lizhi.utils.CopyFolderUtils;
import com.video.lizhi.utils.GlideEngine;
import com.video.lizhi.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a video and an audio file, then runs FFmpeg on both in the background. The
 * output goes into AppConfig.PUBLIC_VIDEO_PATH, the same folder ShowDataListFragment lists as public videos.
 */
public class VideoInsertionPoto extends BaseFragment implements View.OnClickListener {

    String TAG = "TVSelectVideoDowloadPopup";

    private View rootView;
    private Activity mContext;
    /**
     * cv_start runs the job, cv_yulan opens the output listing, and rl_progress is the overlay
     * shown while FFmpeg runs.
     */
    View cv_start, cv_yulan, rl_progress;
    TextView tv_title, tv_lujing;
    //封面 音频 视频
    View iv_video_bg;
    View iv_yinyue_bg;
    View ll_video_path;
    EditText edt_width, et_height, et_time;

    private void dowloadViewInit() {
        tv_title = rootView.findViewById(R.id.tv_title);
        cv_start = rootView.findViewById(R.id.cv_start);
        cv_yulan = rootView.findViewById(R.id.cv_yulan);
        rl_progress = rootView.findViewById(R.id.rl_progress);

        iv_video_bg = rootView.findViewById(R.id.iv_video_bg);
        iv_yinyue_bg = rootView.findViewById(R.id.iv_yinyue_bg);
        ll_video_path = rootView.findViewById(R.id.ll_video_path);
        //视频目录
        tv_lujing = rootView.findViewById(R.id.tv_lujing);
        edt_width = rootView.findViewById(R.id.edt_width);
        et_height = rootView.findViewById(R.id.et_height);
        et_time = rootView.findViewById(R.id.et_time);
        iv_yinyue_bg.setOnClickListener(this);
        iv_video_bg.setOnClickListener(this);
        rl_progress.setOnClickListener(this);
        cv_start.setOnClickListener(this);
        cv_yulan.setOnClickListener(this);
        ll_video_path.setOnClickListener(this);
        // The start handler replaces this listener with one that copies the latest output path.
        tv_lujing.setOnClickListener(this);
        rootView.findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


    }


    /**
     * Returns false when the source is missing, is not a regular file, cannot be read, or any
     * exception occurs. It returns true only after the whole stream has been written. The
     * destination is created, or truncated if it exists, by FileOutputStream.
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

            // try-with-resources closes both streams even when a read or write throws, and the
            // outer catch turns that failure into false.
            try (FileInputStream fileInputStream = new FileInputStream(oldPath);
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
                // Copies in 1024-byte chunks and writes only the bytes read, so a short last chunk
                // adds no stale bytes. For example, a 2500-byte file is written as 1024, 1024 and
                // 452 bytes.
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
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.video_insertion_poto, null);
            mContext = getActivity();
            dowloadViewInit();
        }
        return rootView;
    }

    /**
     * type 1 opens a video picker and any other value opens an audio picker. The first result's
     * real path goes into videopath or audiopath and is shown in the matching TextView.
     */
    public void getDatas(final int type) {
        int mimeType;
        if (type == 1) {
            mimeType = SelectMimeType.ofVideo();
        } else {
            mimeType = SelectMimeType.ofAudio();
        }

        PictureSelector.create(getActivity())
                .openGallery(mimeType)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(30)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (type == 1) {
                            // Only the first chosen item is used.
                            videopath = result.get(0).getRealPath();
                            TextView textView = rootView.findViewById(R.id.tv_video_conetnt);
                            textView.setText(videopath);
                        } else {
                            audiopath = result.get(0).getRealPath();
                            TextView textView = rootView.findViewById(R.id.tv_audio_content);
                            textView.setText(audiopath);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Both are null until picked, and the start handler refuses to run until both are set.
     */
    String videopath, audiopath;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //视频背景
            case R.id.iv_video_bg:
                getDatas(1);
                break;
            //音频背景
            case R.id.iv_yinyue_bg:
                getDatas(0);
                break;
            case R.id.cv_yulan:
                // Opens the same listing mode that the success path opens.
                FragmentContainerActivityNew.instens(mContext, 0, "1");
                break;
            case R.id.cv_start:
                // isEmpty is also true for null, which covers a file that was never picked.
                if (TextUtils.isEmpty(videopath) || TextUtils.isEmpty(audiopath)) {
                    ToastUtil.showBottomToast("请先选择视频和音频文件");
                    return;
                }
                // The millisecond timestamp keeps repeated runs from overwriting each other.
                // AppConfig.PUBLIC_VIDEO_PATH is concatenated directly, so it has to end with a path separator.
                final String outputPath = AppConfig.PUBLIC_VIDEO_PATH + System.currentTimeMillis() + ".mp4";
                File file = new File(AppConfig.PUBLIC_VIDEO_PATH);
                // Creates the output folder, with any missing parents, before FFmpeg writes into
                // it.
                if (!file.exists() && !file.isDirectory()) {
                    file.mkdirs();
                    System.out.println("创建文件夹");

                }

                // Audio is the first input and video the second, with the output path last and no
                // mapping or codec options, so FFmpeg's default stream selection decides what goes
                // into the output. For example, the result is ["-i", audio, "-i", video,
                // "<folder><millis>.mp4"].
                List<String> strings = new ArrayList<>();

                strings.add("-i");
                strings.add(audiopath);

                strings.add("-i");
                strings.add(videopath);

                strings.add(outputPath);

                final String[] cmds = strings.toArray(new String[strings.size()]);
                //执行FFmpeg指令
                rl_progress.setVisibility(View.VISIBLE);
                // FFmpeg.execute runs off the main thread. Its result is posted back through tv_lujing, and a
                // return value of 0 is treated as success.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // execute blocks this worker thread until FFmpeg ends and returns its exit
                        // code.
                        int rc = FFmpeg.execute(cmds);
                        //合成完成之后删除文件
                        CopyFolderUtils.deleteDirectory(AppConfig.PUBLIC_VIDEO_PATH + "inputpoto");
                        if (rc == 0) {

                            // The UI is updated through post on tv_lujing because this code runs
                            // off the main thread.
                            tv_lujing.post(new Runnable() {
                                @Override
                                public void run() {
                                    rl_progress.setVisibility(View.GONE);
                                    FragmentContainerActivityNew.instens(mContext, 0, "1");
                                    ToastUtil.showBottomToast("任务成功");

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

                // Rebound on every start, capturing this run's outputPath, so a click copies the
                // newest path even before that run finishes.
                tv_lujing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardUtil.copyText(getActivity(), outputPath);
                        ToastUtil.showBottomToast("路径已拷贝");
                    }
                });
                break;

        }
    }


}
