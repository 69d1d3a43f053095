/*
 * A bottom popup shows media chosen by the caller in a four-column grid and copies them into a
 * public or a private folder, as images or videos. Private copies first require a stored password,
 * and the password dialog retries the copy after it is confirmed. Copies run on a background
 * thread over a snapshot of the list. Each file name is built from the current millisecond plus a
 * random number from `getDownRandFloat`. When the copy finishes, the count is toasted, and the
 * caller's list is cleared and the popup dismissed if it is still showing.
 */
package com.video.lizhi.utils.majia;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.AppConfig;
import com.video.lizhi.utils.CopyFolderUtils;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.adapter.SelectPotoAdapter;

import java.io.File;
import java.util.ArrayList;

public class SelectDataPopup extends PopupWindow implements View.OnClickListener {
    String TAG = "TVSelectVideoDowloadPopup";
    boolean isvideo;
    /**
     * This is the caller's list, not a copy, so the adapter's removals and the `clear` after a
     * copy change the caller's data.
     */
    ArrayList<LocalMedia> result;
    private WrapRecyclerView wrcl_root;
    SelectPotoAdapter selectPotoAdapter;
    private Activity mContext;
    private View rootView;


    /**
     * The content view is built here, and `show(View)` must be called to display it.
     */
    public SelectDataPopup(Activity context, ArrayList<LocalMedia> results, boolean isvideo) {
        this.mContext = context;
        this.isvideo = isvideo;
        result = results;
        dowloadViewInit();
    }

    /**
     * Picks the private video or image folder from the flag and gives the copies a `.pvlc`
     * extension.
     */
    private void addPravetes(boolean isVideo) {
        String path;
        if (isVideo) {
            path = AppConfig.PRIVATE_VIDEO_PATH;
        } else {
            path = AppConfig.PRIVATE_IMAGE_PATH;
        }

        // An empty stored password opens the dialog. A confirm calls this method again, which
        // checks the preference again, so the copy runs only once a password is stored. A cancel
        // only shows a toast.
        if (TextUtils.isEmpty(PreferenceHelper.ins().getStringShareData("adolescentpasswordmajia", ""))) {//弹出密码确认框
            DialogUtils.adolescentPasswordDialogMajia(mContext, 1, new DialogUtils.SerctionCallBack() {
                @Override
                public void cancel() {
                    ToastUtil.showBottomToast("取消操作");
                }

                @Override
                public void confirm(boolean aBoolean) {
                    addPravetes( isVideo);
                }
            });
        } else {

            File file = new File(path);
            System.out.println("写入位置：" + file.getPath());
            if (!file.exists() && !file.isDirectory()) {
                file.mkdirs();
                System.out.println("创建文件夹");
            }
            // The copies run off the main thread, over the items chosen at this tap; the toast, the
            // clear and the dismiss are posted back when they are done.
            final ArrayList<LocalMedia> medias = new ArrayList<>(result);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (LocalMedia media : medias) {
                        // Each name is the millisecond time followed by a random number, so copies
                        // made in the same millisecond usually get different names.
                        CopyFolderUtils.copyFile(media.getRealPath(), path + System.currentTimeMillis() + getDownRandFloat(0, 10000) + ".pvlc");
                    }
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showBottomToast("已加入私有文件夹" + medias.size() + "个文件");
                            // Closed mid-copy, the list may hold a newer pick for another popup.
                            if (isShowing()) {
                                result.clear();
                                dismiss();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Unlike the private path, this copy needs no password and uses a `.pblc` extension.
     */
    private void addPublics(boolean isVideo) {
        String path;
        if (isVideo) {
            path = AppConfig.PUBLIC_VIDEO_PATH;
        } else {
            path = AppConfig.PUBLIC_IMAGE_PATH;
        }
        File file = new File(path);
        System.out.println("写入位置：" + file.getPath());
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
            System.out.println("创建文件夹");
        }
        final ArrayList<LocalMedia> medias = new ArrayList<>(result);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (LocalMedia media : medias) {
                    CopyFolderUtils.copyFile(media.getRealPath(), path + System.currentTimeMillis() + getDownRandFloat(0, 10000) + ".pblc");
                }
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showBottomToast("已加入公共文件夹" + medias.size() + "个文件");
                        // Closed mid-copy, the list may hold a newer pick for another popup.
                        if (isShowing()) {
                            result.clear();
                            dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    private void dowloadViewInit() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.select_dowload_popupnew, null);
        View tv_public = rootView.findViewById(R.id.tv_public);
        View tv_private = rootView.findViewById(R.id.tv_private);
        TextView tv_delect = rootView.findViewById(R.id.tv_delect);


        rootView.findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPublics(isvideo);
            }
        });
        tv_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPravetes(isvideo);
            }
        });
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
                    // Closes the popup once deleting has emptied the list.
                    if (result.size() == 0) {
                        dismiss();
                    }
                }
            }
        });
        wrcl_root = rootView.findViewById(R.id.wrcl_root);
        wrcl_root.setLayoutManager(new GridLayoutManager(mContext, 4));

        selectPotoAdapter = new SelectPotoAdapter(mContext, result, new SelectPotoAdapter.SelectCallBack() {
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
        // The popup spans the screen width, does not take focus and can be closed by touching
        // outside it.
        setWidth(AppConfig.getScreenWidth());
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setContentView(rootView);
    }


    /**
     * Returns an integer-valued float index, chosen with a weight that falls linearly as the index
     * grows. For min 0 and max 4, total is 8, the running sums are 4, 7 and 9, and a number drawn
     * in [0, 8) gives 0 with chance 4/8, 1 with 3/8 and 2 with 1/8. If no sum exceeds the draw,
     * min is returned.
     */
    public static float getDownRandFloat(float min, float max) {
        int sum = 0;
        float total = ((min + max) * max) / 2;
        float number = getRandom(min, total);
        for (int i = 0; i < max; i++) {
            sum += (max - i);
            if (sum > number) {
                return i;
            }
        }
        return min;
    }


    /**
     * Returns a uniform value from min up to, but not including, max, using `Math.random`. It
     * throws when max is below min.
     */
    public static float getRandom(float min, float max) {
        if (max < min) {
            throw new IllegalArgumentException("max should bigger than min!!!!");
        }
        return (float) (min + Math.random() * (max - min));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    /**
     * The popup takes the anchor view's height and is placed at the bottom of the window. It is
     * not shown again while already showing or while the activity is finishing.
     */
    public void show(View view) {
        setAnimationStyle(R.style.popwin_anim_style);// 设置加载动画
        this.setHeight(view.getHeight());
        if (!isShowing() && !mContext.isFinishing()) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
