package com.nextjoy.library.widget.magicindicator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerHelperTest {

    @Test
    public void tappedTitleSelectsItsPageAndTheLineFollows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText("第" + index + "页");
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(Color.BLACK);
                title.setOnClickListener(v -> pager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                line.setLineWidth(10);
                line.setColors(Color.RED);
                return line;
            }
        });
        MagicIndicator indicator = new MagicIndicator(activity, null);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(indicator, ViewGroup.LayoutParams.MATCH_PARENT, 40);
        layout.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, 200);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        TextView first = (TextView) ((ViewGroup) navigator.getChildAt(0)).getChildAt(0);
        TextView second = (TextView) ((ViewGroup) navigator.getChildAt(0)).getChildAt(1);
        View line = navigator.getChildAt(1);
        second.performClick();
        // the pager scrolls as it is drawn, frame by frame
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.draw(canvas);
        }
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.GRAY, first.getCurrentTextColor());
        assertEquals(Color.BLACK, second.getCurrentTextColor());
        assertEquals(10, line.getWidth());
        assertEquals(second.getLeft() + second.getWidth() / 2f, line.getTranslationX() + 5, 0.5f);
    }
}
