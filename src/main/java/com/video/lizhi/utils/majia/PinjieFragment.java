/*
 * Joins two or more videos the user picks into one MP4 with FFmpeg's concat demuxer. The paths
 * list feeds AddVideoAdapter and always ends with an empty placeholder entry, and new picks are
 * inserted in front of it. The start button copies each picked file into a temporary folder,
 * writes a list file naming the copies, then runs FFmpeg on a background thread. When FFmpeg
 * returns, the temporary folder is deleted and the outcome is posted back to the UI thread.
 * copyFile, createFile and writeTxt are the file helpers that this step relies on.
 */
package com.video.lizhi.utils.majia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.log.LogUtil;
import com.nextjoy.library.util.ClipboardUtil;
import com.nextjoy.library.util.FileUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppConfig;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.FragmentContainerActivityNew;
import com.video.lizhi.utils.GlideEngine;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.adapter.AddVideoAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class PinjieFragment extends BaseFragment implements View.OnClickListener {

    private Context mContext;
    private View rootView;
    private View cv_start;
    private View cv_yulan;
    private TextView tv_lujing;
    AddVideoAdapter addVideoAdapter;

    /**
     * Real video paths come first, and the "" placeholder added in init stays last, so the number
     * of picked videos is size() - 1.
     */
    private ArrayList<String> paths = new ArrayList<>();

    /**
     * Streams the source to the destination in 1024-byte chunks until read returns -1, overwriting
     * any existing destination. It returns true on success, or false after printing the stack
     * trace of an IOException. The caller in this fragment ignores the result.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            File file = new File(newPath);
            try (FileInputStream in = new FileInputStream(oldFile); FileOutputStream out = new FileOutputStream(file)) {

                byte[] buffer = new byte[1024];

                int readByte = 0;

                while ((readByte = in.read(buffer)) > 0) {
                    out.write(buffer, 0, readByte); //读出多少，就写入多少
                }
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();

        }
        return false;
    }


    // 在指定位置生成文件
    private void createFile(String path, int gi) {
        // Deleting first matters because writeTxt appends: without it, lines from an earlier run
        // would stay in the list file. Only gi == 0 recreates an empty file, while any other value
        // just deletes it.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        if (gi == 0) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 向文件中追加内容
     *
     * @param strFilePath 文件路径
     * @param strcontent  内容
     */

    public static void writeTxt(String strFilePath, String strcontent) {
        // Each call opens the file in append mode as UTF-8, writes the text, and closes the file.
        // Errors are printed and swallowed, so a failed line is silently missing from the list
        // file.
        try {
            // true表示不覆盖原来的内容，而是加到文件的后面。若要覆盖原来的内容，直接省略这个参数就好
            try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(strFilePath, true), "utf-8")) {
                out.write(strcontent);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    public void init() {

        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        final WrapRecyclerView wl_list = rootView.findViewById(R.id.wl_list);
        cv_start = rootView.findViewById(R.id.cv_start);
        cv_start.setOnClickListener(this);
        cv_yulan = rootView.findViewById(R.id.cv_yulan);
        cv_yulan.setOnClickListener(this);
        rootView.findViewById(R.id.rl_progress).setOnClickListener(this);
        wl_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This is the placeholder entry that keeps paths non-empty, and it stays at the last
        // index.
        paths.add("");
        addVideoAdapter = new AddVideoAdapter(getActivity(), paths, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofVideo()).setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> selectList) {
                                for (LocalMedia localMedia : selectList) {
                                    // Each item is inserted at index 0, so a batch is stored
                                    // reversed ahead of the placeholder. For example, [""] after
                                    // picking A then B becomes [B, A, ""], and the concat later
                                    // plays B before A.
                                    paths.add(0, localMedia.getRealPath());
                                }
                                // The adapter refresh is posted through wl_list, so it runs on the
                                // UI thread rather than directly in the picker callback.
                                wl_list.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        addVideoAdapter.notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

            }
        });
        wl_list.setAdapter(addVideoAdapter);

        tv_lujing = rootView.findViewById(R.id.tv_lujing);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.cv_yulan:
                // Opens the same container screen, with 0 and "1", that a successful join opens.
                FragmentContainerActivityNew.instens(mContext, 0, "1");
                break;
            case R.id.cv_start:

                // The size includes the placeholder, so at least 3 means two or more picked videos.
                if (paths.size() < 3) {
                    ToastUtil.showBottomToast("拼接的视频数量需要大于2");
                    return;
                }
                rootView.findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
                // The output file name is the current millisecond count, so each run writes a new
                // file under AppConfig.basePath.
                final String outputPath = AppConfig.basePath + System.currentTimeMillis() + ".mp4";
                File file = new File(AppConfig.basePath);
                if (!file.exists() && !file.isDirectory()) {
                    file.mkdirs();
                    System.out.println("创建文件夹");
                }
                // Temporary folder holding the copies and the list file; it is deleted after
                // FFmpeg finishes.
                final String wenjianjia = AppConfig.basePath + "/" + "txtet";
                File file1 = new File(wenjianjia);
                if (!file1.exists() && !file1.isDirectory()) {
                    file1.mkdirs();
                    System.out.println("创建文件夹");
                }


                String txt = wenjianjia + "/test.txt";
                // This collapses the double slash that appears when basePath already ends in "/".
                // For example, "/a/" + "/txtet" + "/test.txt" gives "/a//txtet/test.txt", which
                // becomes "/a/txtet/test.txt".
                txt = txt.replace("//", "/");
                final String listTxt = txt;


                // create an ffmpeg command
                final List<String> list = new ArrayList<>();
                // The arguments are the concat demuxer reading the list file, then -c copy, which
                // copies streams without re-encoding them into outputPath.
                list.add("-f");
                list.add("concat");
                list.add("-i");
                list.add(txt);
                list.add("-c");
                list.add("copy");
                list.add(outputPath);


                final String[] cmds = list.toArray(new String[list.size()]);


                LogUtil.d("打印ffmpeg ----" + new Gson().toJson(cmds));

                // The work, the copies included, runs off the main thread; every view change is
                // posted back through tv_lujing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        createFile(listTxt, 0);
                        // The bound size() - 1 skips the placeholder. Copy i is named i.mp4 beside
                        // test.txt because the concat demuxer resolves the relative names in the
                        // list against the list file's own folder.
                        for (int i = 0; i < paths.size() - 1; i++) {
                            copyFile(paths.get(i), wenjianjia + "/" + i + ".mp4");
                            String ts = "file '" + i + ".mp4'";
                            writeTxt(listTxt, ts + new String(new byte[]{0x0D, 0x0A}));//添加换行
                        }

                        // This call blocks this thread until FFmpeg ends; a return code of 0 means
                        // success.
                        int rc = FFmpeg.execute(cmds);
                        // The temporary folder is removed whether or not FFmpeg succeeded, and
                        // before the UI is updated.
                        FileUtil.deleteDir(wenjianjia);
                        if (rc == 0) {
                            // View changes must run on the UI thread, so they are posted through
                            // tv_lujing.
                            tv_lujing.post(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentContainerActivityNew.instens(mContext, 0, "1");
                                    ToastUtil.showBottomToast("执行成功");
                                    rootView.findViewById(R.id.rl_progress).setVisibility(View.GONE);
                                }
                            });
                        } else {
                            // Any non-zero return code gets the same size-mismatch message,
                            // whatever the actual FFmpeg error was.
                            tv_lujing.post(new Runnable() {
                                @Override
                                public void run() {
                                    rootView.findViewById(R.id.rl_progress).setVisibility(View.GONE);
                                    ToastUtil.showBottomToast("您输入的视频尺寸不一致，无法合并");
                                }
                            });

                        }

                    }
                }).start();


                // Each start replaces this listener, so tapping tv_lujing copies the output path
                // of the most recent run to the clipboard.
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


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only once, so the placeholder is added to paths a single time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pinjie_fragment, null);
            mContext = getActivity();
            init();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
