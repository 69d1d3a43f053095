/*
 * Converts dp to pixels by passing the arguments, swapped in order, to UIUtil.dip2px.
 */
package com.nextjoy.library.util;

import android.content.Context;

import com.nextjoy.library.widget.magicindicator.util.UIUtil;

/**
 * Size conversions.
 */
public class DensityUtil {

    public static int dip2px(float dp, Context context) {
        return UIUtil.dip2px(context, dp);
    }
}
