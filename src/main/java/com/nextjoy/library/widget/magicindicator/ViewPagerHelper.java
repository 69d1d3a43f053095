/*
 * Subscribes an indicator to a pager's page changes, forwarding every scroll step and selection.
 */
package com.nextjoy.library.widget.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes an indicator follow a pager.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
        // Marks the pager's current page at once, because the listener only hears later changes.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
