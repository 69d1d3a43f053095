/*
 * Shows a screen of five clickable entries that open an image picker, a video picker, a mixed
 * picker with preview, or screens of FragmentContainerActivityNew. onCreateView inflates the
 * layout once and calls init, which registers this fragment as the click listener for every entry;
 * onClick then dispatches by view id. Each entry first checks the stored "permission" flag and
 * only acts when it is true. Image and video picks are copied into the images and videos lists,
 * which are passed to SelectDataPopup anchored on ll_rootView.
 */
package com.video.lizhi.utils.majia;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.FragmentContainerActivityNew;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.GlideEngine;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;

import java.util.ArrayList;

public class LocationFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Taken from getActivity() in onCreateView and used only to start FragmentContainerActivityNew
     * from click handlers.
     */
    private Context mContext;
    private final String[] mPermissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Keeps only the latest pick: each result clears the list before adding, so the same list
     * object passed to SelectDataPopup never mixes earlier selections with new ones.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    private ArrayList<LocalMedia> videos = new ArrayList<>();

    /**
     * Inflated once; the null check in onCreateView reuses it, so init and its listener
     * registration run a single time per fragment instance.
     */
    private View rootView;


    /**
     * Opens the gallery restricted to images with the camera tile hidden and Glide as the
     * thumbnail loader. A result replaces the images contents and opens SelectDataPopup with
     * false; cancelling does nothing.
     */
    @SuppressLint("ResourceType")
    //图片选择器
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        images.clear();
                        images.addAll(result);
                        // The third argument is false here and true in selectVideo, which is the
                        // only difference in how the popup is built for the two lists.
                        new SelectDataPopup(getActivity(), images, false).show(rootView.findViewById(R.id.ll_rootView));
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * 视频选择
     */
    private void selectVideo() {
        // Same flow as selectImage, but the gallery accepts only videos, results go into videos,
        // and the popup receives true.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())

                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        videos.clear();
                        videos.addAll(result);
                        new SelectDataPopup(getActivity(), videos, true).show(rootView.findViewById(R.id.ll_rootView));
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * Lets the user pick images and videos together, then opens the picked list in
     * PictureSelector's preview starting at the first item. Nothing is stored in images or videos.
     */
    private void selectVideoNew() {
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofAll()).setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The preview is not opened inside the picker callback; it is posted on
                        // rootView with a 100 ms delay, so it runs later on the UI thread.
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PictureSelector
                                        .create(getActivity())
                                        .openPreview().setImageEngine(GlideEngine.createGlideEngine())
                                        .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                            @Override
                                            public void onPreviewDelete(int position) {

                                            }

                                            @Override
                                            public boolean onLongPressDownload(Context context, LocalMedia media) {
                                                return false;
                                            }
                                        })
                                        .startActivityPreview(0, false, result);
                            }
                        }, 100);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }


    /**
     * Needs rootView already inflated; onCreateView assigns it before calling this.
     */
    public void init() {
        rootView.findViewById(R.id.ll_poto_selects).setOnClickListener(this);
        rootView.findViewById(R.id.select_video).setOnClickListener(this);
        rootView.findViewById(R.id.select_poto_play).setOnClickListener(this);
        rootView.findViewById(R.id.select_poto_jiami_play).setOnClickListener(this);
        rootView.findViewById(R.id.select_play).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_poto_selects://选择照片
                // Every case repeats this gate: while the "permission" boolean is absent or false,
                // the click only sends event 615536 with zero arguments and a null payload, then
                // returns without opening anything.
                if (!PreferenceHelper.ins().getBooleanShareData("permission", false)) {
                    EventManager.getInstance().sendEvent(615536, 0, 0, null);
                    return;
                }
                selectImage();
                return;
            case R.id.select_poto_play:
                if (!PreferenceHelper.ins().getBooleanShareData("permission", false)) {
                    EventManager.getInstance().sendEvent(615536, 0, 0, null);
                    return;
                }
                // Opens FragmentContainerActivityNew with 0 and "1" directly, without a dialog.
                FragmentContainerActivityNew.instens(mContext, 0, "1");
                return;
            case R.id.select_poto_jiami_play://照片加密
                if (!PreferenceHelper.ins().getBooleanShareData("permission", false)) {
                    EventManager.getInstance().sendEvent(615536, 0, 0, null);
                    return;
                }
                // A non-empty stored "adolescentpasswordmajia" value selects dialog mode 0, an
                // empty one selects mode 1. Both callbacks behave alike: cancel shows a toast, and
                // confirm opens the container with "2" whatever boolean it receives.
                if (!TextUtils.isEmpty(PreferenceHelper.ins().getStringShareData("adolescentpasswordmajia", ""))) {
                    DialogUtils.adolescentPasswordDialogMajia(getActivity(), 0, new DialogUtils.SerctionCallBack() {
                        @Override
                        public void cancel() {
                            ToastUtil.showBottomToast("取消操作");
                        }

                        @Override
                        public void confirm(boolean bo) {
                            FragmentContainerActivityNew.instens(mContext, 0, "2");
                        }
                    });
                } else {
                    DialogUtils.adolescentPasswordDialogMajia(getActivity(), 1, new DialogUtils.SerctionCallBack() {
                        @Override
                        public void cancel() {
                            ToastUtil.showBottomToast("取消操作");
                        }

                        @Override
                        public void confirm(boolean bo) {
                            FragmentContainerActivityNew.instens(mContext, 0, "2");
                        }
                    });
                }
                return;
            case R.id.select_video://选择视频
                if (!PreferenceHelper.ins().getBooleanShareData("permission", false)) {
                    EventManager.getInstance().sendEvent(615536, 0, 0, null);
                    return;
                }
                selectVideo();
                return;
            case R.id.select_play://全部播放
                if (!PreferenceHelper.ins().getBooleanShareData("permission", false)) {
                    EventManager.getInstance().sendEvent(615536, 0, 0, null);
                    return;
                }
                selectVideoNew();
                return;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated with a null parent, so the container passed in is not used as the parent,
            // and layout attributes on the XML root are not applied against it.
            rootView = inflater.inflate(R.layout.location_layout_two, null);
            mContext = getActivity();
            init();
        }
        return rootView;
    }

}
