package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts;

/**
 * A page title (a View): told whether its page is the selected one.
 */
public interface IPagerTitleView {

    void onSelected(boolean selected);
}
