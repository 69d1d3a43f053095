package com.nextjoy.library.widget.magicindicator.util;

import android.content.Context;

/**
 * Size conversions of the indicator widgets.
 */
public class UIUtil {

    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
