/*
 * A centred text title with 10 dp of padding on each side. It switches its text colour between two
 * stored colours as its page becomes selected or not.
 */
package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.util.UIUtil;

/**
 * A text title, in the selected colour while its page is shown, else in the normal colour.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    /**
     * Both colours are 0, fully transparent, until set.
     */
    private int normalColor;
    private int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(boolean selected) {
        // The colour setters only store their value, so a change shows at the next onSelected
        // call.
        setTextColor(selected ? selectedColor : normalColor);
    }
}
