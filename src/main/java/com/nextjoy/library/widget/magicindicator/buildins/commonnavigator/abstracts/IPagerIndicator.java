package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts;

import android.view.View;

import java.util.List;

/**
 * The mark under the titles (a View): placed for the pager at position, moved positionOffset of
 * the way to the next page.
 */
public interface IPagerIndicator {

    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
