/*
 * Wraps a VideoView and a full-screen toggle in a black FrameLayout. A tap on the toggle flips
 * isFull, changes the label and turns the hosting activity. It then tells the controller callback
 * and after it the play-event listener. Playback errors go to callback.upError and are reported as
 * handled. release() stops playback and drops both listeners, so later taps and errors reach no
 * one.
 */
package com.video.lizhi.utils.views.tencentview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.tencent.liteav.demo.play.SuperPlayerModel;

/**
 * The app's player view: a VideoView with a full-screen button. The button turns the screen to
 * landscape and reports 2807 (full screen entered), or back to portrait and reports 2808 (left).
 */
public class MySuperPlayerView extends FrameLayout {

    private final VideoView videoView;
    private final TextView fullScreen;
    /**
     * Starts false and changes only when the toggle is tapped, so it follows the button and not
     * the real screen orientation.
     */
    private boolean isFull;
    private SuperPlayEvt superPlayEvt;
    private MyTCVodControllerLargeCallback callback;

    public MySuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (callback != null) {
                    callback.upError();
                }
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and calls no completion listener.
                return true;
            }
        });
        fullScreen = new TextView(context);
        fullScreen.setText("全屏");
        fullScreen.setTextColor(Color.WHITE);
        fullScreen.setBackgroundColor(0x99000000);
        fullScreen.setPadding(24, 12, 24, 12);
        addView(fullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag changes first, so the label, the orientation and both reports all use
                // the new state.
                isFull = !isFull;
                fullScreen.setText(isFull ? "退出全屏" : "全屏");
                // The screen turns only when the view's context is itself an Activity. With a
                // wrapped context the label and the reports still change, but the orientation
                // stays.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setRequestedOrientation(isFull
                            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                if (callback != null) {
                    callback.fullScreen(isFull);
                }
                if (superPlayEvt != null) {
                    // For example, the first tap sets isFull to true and sends 2807, and the next
                    // tap sends 2808.
                    superPlayEvt.onPlayEvent(isFull ? 2807 : 2808);
                }
                // the listener may have resized the parents
                requestLayout();
            }
        });
    }

    public void playWithMode(SuperPlayerModel model) {
        // Only the model's videoURL is read. start() is called at once, and playback begins when
        // the source is prepared.
        videoView.setVideoPath(model.videoURL);
        videoView.start();
    }

    public void onPause() {
        videoView.pause();
    }

    public void resetPlayer() {
        // Stops and releases the media, so playWithMode must be called again before anything
        // plays.
        videoView.stopPlayback();
    }

    public void release() {
        videoView.stopPlayback();
        superPlayEvt = null;
        callback = null;
    }

    public void setSuperPlayEvt(SuperPlayEvt superPlayEvt) {
        this.superPlayEvt = superPlayEvt;
    }

    public void setMyTCVodControllerLargeCallback(MyTCVodControllerLargeCallback callback) {
        this.callback = callback;
    }

    public interface SuperPlayEvt {
        void onPlayEvent(int evt);
    }

    /** Share targets of clickShare; this player offers no sharing. */
    public enum shareType {
    }

    /**
     * Of these methods, this view itself calls only fullScreen and upError.
     */
    public interface MyTCVodControllerLargeCallback {
        void hide();

        void fullScreen(boolean isSetFull);

        void onPause();

        void dowload();

        void collect();

        void setUpSchedule(long schedule, long maxSchedule);

        void feedback();

        void share();

        void upError();

        void clickGoPlay();

        void clickShare(shareType type);

        void clickErrorPlay(boolean isClickError);

        void NextPlAY();

        void projectionScreen();

        void selectVideo(int position, boolean isConstraint);

        void selectDefinition(String definition);

        void setCalculateSeek(int position);

        void setIsSlewing(boolean isslewing);
    }
}
