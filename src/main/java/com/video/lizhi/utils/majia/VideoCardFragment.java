/*
 * An entry screen with five buttons, each opening FragmentContainerActivityNew in its own numbered
 * mode, and one of them after a single-video gallery pick. init registers the fragment as the
 * listener for all five, and onClick's switch handles each id behind the same permission-flag
 * gate.
 */
package com.video.lizhi.utils.majia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.FragmentContainerActivityNew;
import com.video.lizhi.utils.GlideEngine;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.ArrayList;

public class VideoCardFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private Context mContext;
    private ArrayList<LocalMedia> images = new ArrayList<>();
    private ArrayList<LocalMedia> videos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and cached, so init registers the listeners only on the first
        // call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.video_card_fragment, null);
            mContext = getActivity();
            init();
        }
        return rootView;
    }

    /**
     * Each id registered here has a matching case in onClick; an id without a case would do
     * nothing on click.
     */
    public void init() {
        rootView.findViewById(R.id.ll_poto_selects).setOnClickListener(this);
        rootView.findViewById(R.id.select_video).setOnClickListener(this);
        rootView.findViewById(R.id.select_poto_play).setOnClickListener(this);
        rootView.findViewById(R.id.select_play).setOnClickListener(this);
        rootView.findViewById(R.id.poto_chakan).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //图片
            case R.id.ll_poto_selects:
                // Every case checks the "permission" flag first. When the flag is false, it calls
                // EventManager.getInstance().sendEvent(615536, 0, 0, null) and returns without opening anything.
                if (!PreferenceHelper.ins().getBooleanShareData("permission", false)) {
                    EventManager.getInstance().sendEvent(615536, 0, 0, null);
                    return;
                }
                // The picker result is passed on in mode 1, using getRealPath() of the first item only.
                // onResult relies on at least one item being returned.
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofVideo())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isDisplayCamera(false)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                FragmentContainerActivityNew.instens(getActivity(), 1, result.get(0).getRealPath());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            //视频
            case R.id.select_video:
                if (!PreferenceHelper.ins().getBooleanShareData("permission", false)) {
                    EventManager.getInstance().sendEvent(615536, 0, 0, null);
                    return;
                }
                // Mode 2 takes no path, and this case passes getActivity() while the cases below
                // pass mContext, the activity captured when the view was created.
                FragmentContainerActivityNew.instens(getActivity(), 2, null);

                break;
            case R.id.select_poto_play:
                if (!PreferenceHelper.ins().getBooleanShareData("permission", false)) {
                    EventManager.getInstance().sendEvent(615536, 0, 0, null);
                    return;
                }
                // Mode 4 with no path.
                FragmentContainerActivityNew.instens(mContext, 4, null);

                break;
            case R.id.select_play:
                if (!PreferenceHelper.ins().getBooleanShareData("permission", false)) {
                    EventManager.getInstance().sendEvent(615536, 0, 0, null);
                    return;
                }
                // Mode 3 with no path.
                FragmentContainerActivityNew.instens(mContext, 3, null);

                break;
            case R.id.poto_chakan:
                if (!PreferenceHelper.ins().getBooleanShareData("permission", false)) {
                    EventManager.getInstance().sendEvent(615536, 0, 0, null);
                    return;
                }
                // Mode 0 with "1" is the same call VideoInsertionPoto makes for its preview button
                // and after a successful run.
                FragmentContainerActivityNew.instens(mContext, 0, "1");

                break;
        }
    }

}
