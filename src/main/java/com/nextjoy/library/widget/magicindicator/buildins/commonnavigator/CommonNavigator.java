/*
 * Lays out one title per adapter page in a horizontal row, and lays the adapter's indicator over
 * the bottom of the row. Scroll events store the position and offset and move the indicator, while
 * selection events recolour the titles. Every layout pass replays the last scroll, so the
 * indicator follows the titles' measured places. setAdapter must run before the first layout or
 * page event, because both use the indicator.
 */
package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the adapter's titles with its indicator at the bottom.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    /**
     * The last scroll state, replayed by onLayout. Both start at page 0 with no offset.
     */
    private int position;
    private float positionOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // Rebuilds from scratch, so a new adapter fully replaces the old titles and indicator.
        removeAllViews();
        titles.clear();
        LinearLayout row = new LinearLayout(getContext());
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each title must be a View as well as an IPagerTitleView, or this cast fails.
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.add(title);
            row.addView(title, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        indicator = adapter.getIndicator(getContext());
        // Added after the row, so it is drawn above the titles, at the bottom edge.
        addView((View) indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Marks the title of the last scrolled page as selected among the new titles.
        onPageSelected(position);
    }

    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        indicator.onPageScrolled(titles, position, positionOffset);
    }

    public void onPageSelected(int position) {
        // Only the title at position is selected. A position outside 0 to count minus 1 leaves
        // every title unselected.
        for (int i = 0; i < titles.size(); i++) {
            ((IPagerTitleView) titles.get(i)).onSelected(i == position);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the titles have their places now: put the indicator under them
        onPageScrolled(position, positionOffset);
    }
}
