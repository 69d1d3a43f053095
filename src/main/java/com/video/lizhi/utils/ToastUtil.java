/*
 * Shows short toasts on the app context, either plain or through show() at bottom-centre or at the
 * centre of the screen.
 */
package com.video.lizhi.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.video.lizhi.App;

/**
 * Short toasts at a fixed place on the screen.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showBottomToast(String msg) {
        show(msg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static void showCenterToast(String msg) {
        show(msg, Gravity.CENTER);
    }

    private static void show(String msg, int gravity) {
        Toast toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
        // The y offset is 0 only for exactly CENTER, so a bottom toast sits 200 pixels above the
        // screen edge.
        toast.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : 200);
        toast.show();
    }
}
