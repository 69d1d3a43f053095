package com.video.lizhi.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Small view animations.
 */
public class AnimatorUtis {

    /** Slides the view along X from from to to (pixels). */
    public static void showScrollXAnimation(View view, int from, int to) {
        ObjectAnimator.ofFloat(view, "translationX", from, to).setDuration(500).start();
    }
}
