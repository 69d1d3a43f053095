/*
 * A frame that holds one CommonNavigator, filling it, and forwards the pager's scroll and
 * selection to it. setNavigator must come before any page event, because both forwarding methods
 * use the navigator directly.
 */
package com.nextjoy.library.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tab strip of a pager: shows its navigator and passes it the pager's moves (see ViewPagerHelper).
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        // Clearing first keeps the new navigator as the only child when the navigator is replaced.
        removeAllViews();
        addView(navigator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void onPageScrolled(int position, float positionOffset) {
        navigator.onPageScrolled(position, positionOffset);
    }

    public void onPageSelected(int position) {
        navigator.onPageSelected(position);
    }
}
