package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts;

import android.content.Context;

/**
 * Gives a CommonNavigator its titles, one per page, and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
