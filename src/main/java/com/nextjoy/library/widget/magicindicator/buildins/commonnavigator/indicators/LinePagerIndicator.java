/*
 * Draws a line as a GradientDrawable background and moves it under the titles by translation, not
 * by layout position. For each scroll step, the width and centre are interpolated linearly from
 * the current title toward the next one by the offset. A new layout is requested only when the
 * whole-pixel width changes. The colour comes from the position, cycling through colors.
 */
package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.util.UIUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A line centred under the title of the shown page, sliding to the next one as the pager moves.
 * In MODE_EXACTLY it is lineWidth wide, else as wide as the title. Its colour is colors[position].
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * Any other mode value, 0 by default, makes the line take the titles' widths.
     */
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float lineWidth;
    /**
     * Measured width in pixels: the integer part of the last interpolated width, and 0 until the
     * first scroll.
     */
    private int width;
    private final int lineHeight;
    private List<Integer> colors = Collections.emptyList();
    private final GradientDrawable line = new GradientDrawable();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        setBackground(line);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public void setRoundRadius(float roundRadius) {
        line.setCornerRadius(roundRadius);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width, lineHeight);
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        if (titles.isEmpty()) {
            return;
        }
        View from = titles.get(position);
        // The last page has no next one, so it is its own target and the line stays under it.
        View to = titles.get(Math.min(position + 1, titles.size() - 1));
        // In MODE_EXACTLY only the width is fixed; the centres below still come from the titles'
        // own widths.
        float fromWidth = mode == MODE_EXACTLY ? lineWidth : from.getWidth();
        float toWidth = mode == MODE_EXACTLY ? lineWidth : to.getWidth();
        float fromCenter = from.getLeft() + from.getWidth() / 2f;
        float toCenter = to.getLeft() + to.getWidth() / 2f;
        // For example, fromWidth 100, toWidth 60 and offset 0.25 give w = 100 - 40 × 0.25 = 90.
        float w = fromWidth + (toWidth - fromWidth) * positionOffset;
        if ((int) w != width) {
            width = (int) w;
            requestLayout();
        }
        // The left edge is the interpolated centre minus half the width. For example, centres 50
        // and 150 at offset 0.25 give centre 75, and with w 90 a translation of 30.
        setTranslationX(fromCenter + (toCenter - fromCenter) * positionOffset - w / 2);
        if (!colors.isEmpty()) {
            // Colours repeat by position: with 3 colours, page 4 uses colors[1].
            line.setColor(colors.get(position % colors.size()));
        }
    }
}
