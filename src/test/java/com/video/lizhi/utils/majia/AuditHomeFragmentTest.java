/*
 * Hosts AuditHomeFragment in a bare activity against the stub backend and checks its single-tab
 * indicator and pager, its grid, and its item taps. The grid holds a two-line header followed by
 * one column's items, three to a row. Setup waits until the backend answer has been applied and
 * the grid is laid out. The failure test takes the inner news fragment's private response callback
 * and feeds it a 404 and unusable bodies, to show that such answers leave the loaded grid as it
 * was. Taps are checked by building the started WebPageActivity and reading the URL it loads.
 */
package com.video.lizhi.utils.majia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.callback.StringResponseCallback;
import com.nextjoy.library.widget.magicindicator.MagicIndicator;
import com.video.lizhi.AppConfig;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_GameVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AuditHomeFragmentTest {

    private AppCompatActivity activity;
    private View root;
    private RecyclerView grid;

    @Before
    public void showHome() throws Exception {
        AppConfig.API_BASE_URL = BackendServer.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before polling starts.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AuditHomeFragment()).commitNow();
        root = activity.findViewById(android.R.id.content);
        // Waits until all 5 grid items exist, the header at position 0 has both of its lines, and
        // position 4 has been laid out.
        waitFor(() -> (grid = root.findViewById(R.id.homeRv)) != null && grid.getAdapter().getItemCount() == 5
                && cell(0) != null && ((ViewGroup) cell(0)).getChildCount() == 2 && cell(4) != null);
    }

    @Test
    public void oneTabBoundToItsPager() {
        ViewPager pager = root.findViewById(R.id.tabs_viewpager);
        ViewGroup navigator = ((MagicIndicator) root.findViewById(R.id.magic_indicator)).getNavigator();
        // The navigator's first child holds the title views and its second is the indicator line.
        ViewGroup titles = (ViewGroup) navigator.getChildAt(0);
        TextView title = (TextView) titles.getChildAt(0);
        View line = navigator.getChildAt(1);
        assertEquals(1, titles.getChildCount());
        assertEquals("   首页   ", title.getText().toString());
        assertEquals(Color.parseColor("#191919"), title.getCurrentTextColor());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("   首页   ", pager.getAdapter().getPageTitle(0));
        assertTrue(title.getWidth() > 0);
        // The indicator line must be centred under the single title, within one pixel.
        assertEquals(title.getLeft() + title.getWidth() / 2f, line.getTranslationX() + line.getWidth() / 2f, 1f);
        title.performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void gridShowsTheColumnUnderTheHotAndCloudHeader() {
        ViewGroup head = (ViewGroup) cell(0);
        assertEquals("热门： 长河 雪夜", ((TextView) head.getChildAt(0)).getText().toString());
        assertEquals("云视频： 星辰", ((TextView) head.getChildAt(1)).getText().toString());
        String[] titles = {"春季新剧前瞻", "山海之间", "导演访谈：镜头之外", "城市灯火"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) cell(i + 1)).getText().toString());
        }
        // three to a row, under the header
        assertTrue(head.getBottom() <= cell(1).getTop());
        // Cells 1 to 3 share a top and move rightward, and cell 4 starts the next row at cell 1's
        // left, so the grid has three columns.
        assertEquals(cell(1).getTop(), cell(3).getTop());
        assertTrue(cell(1).getLeft() < cell(2).getLeft() && cell(2).getLeft() < cell(3).getLeft());
        assertEquals(cell(1).getLeft(), cell(4).getLeft());
        assertTrue(cell(4).getTop() >= cell(1).getBottom());
    }

    @Test
    public void failedOrEmptyAnswerLeavesTheGrid() throws Exception {
        // Reflection reaches the private response callback of the first child fragment inside the
        // hosted fragment.
        Field field = TvNewsFragment.class.getDeclaredField("tabCallBack");
        field.setAccessible(true);
        StringResponseCallback tabCallBack = (StringResponseCallback) field.get(
                activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0));
        int[] code = {0};
        String base = AppConfig.API_BASE_URL;
        // The suffix sends this request to a path the stub answers with 404. The base is restored
        // in finally, and the test relies on the URL being read during the call.
        AppConfig.API_BASE_URL += "missing/";
        try {
            API_GameVideo.ins().getDoubanNewSIndex("test", "首页", new StringResponseCallback() {
                @Override
                public boolean onStringResponse(String result, int errCode, String errMsg, int id, boolean formCache) {
                    // Stores the code the test waits on, then hands the answer to the fragment's
                    // own callback.
                    code[0] = errCode;
                    return tabCallBack.onStringResponse(result, errCode, errMsg, id, formCache);
                }
            });
        } finally {
            AppConfig.API_BASE_URL = base;
        }
        waitFor(() -> code[0] != 0);
        assertEquals(404, code[0]);
        // An empty body and an HTML body, both with code 200, must each leave the five loaded
        // items in place.
        tabCallBack.onStringResponse("", 200, "OK", 0, false);
        tabCallBack.onStringResponse("<html>busy</html>", 200, "OK", 0, false);
        idle();
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("春季新剧前瞻", ((TextView) cell(1)).getText().toString());
    }

    @Test
    public void tappedItemOpensItsScreen() {
        cell(2).performClick();
        // Each tapped item opens a page whose URL is built on API_BASE_URL and ends with that
        // item's id.
        assertEquals(AppConfig.API_BASE_URL + "page/tv/t201", shownUrl());
        cell(3).performClick();
        assertEquals(AppConfig.API_BASE_URL + "page/news/n302", shownUrl());
    }

    private String shownUrl() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Builds the started screen from its intent so the URL its WebView actually loaded can be
        // read.
        WebPageActivity shown = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        return shadowOf((WebView) shown.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The view at this grid position (0 is the header), null while not laid out. */
    private View cell(int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        // A null holder means that position is not laid out right now.
        return holder == null ? null : holder.itemView;
    }

    private static boolean idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Returns true so the call can sit inside the && condition in waitFor.
        return true;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds, each running 20 ms of fake looper time, checking the condition, then
        // sleeping 10 ms of real time. The final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 500 && !(idle() && done.getAsBoolean()); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
