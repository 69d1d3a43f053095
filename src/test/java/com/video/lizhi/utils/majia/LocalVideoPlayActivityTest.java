/*
 * Checks the local video player screen under Robolectric, using two real clips that ffmpeg writes
 * and the JSON history array stored under "local_video_path". Each test opens the screen with an
 * intent through open(), which settles the main looper and keeps the player view and the history
 * list. video() and colour() then read the VideoView's shadow state and a row's text colour. The
 * tests cover starting from a given path and switching rows, deleting a row after the confirm
 * dialog, and resizing with the full-screen button in both orientations.
 */
package com.video.lizhi.utils.majia;

import static android.os.Looper.getMainLooper;
import static com.video.lizhi.utils.majia.LocalVideoPlayFragmentTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.AppConfig;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.FragmentContainerActivityNew;
import com.video.lizhi.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;


@RunWith(RobolectricTestRunner.class)
public class LocalVideoPlayActivityTest {

    /**
     * Paths of the two clips made in setUp. They fill the stored history in this order, so row 0
     * is a and row 1 is b.
     */
    private String a;
    private String b;
    private LocalVideoPlayActivity activity;
    private ViewGroup player;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        a = LocalVideoPlayFragmentTest.video("a.mp4").getPath();
        b = LocalVideoPlayFragmentTest.video("b.mp4").getPath();
        store("local_video_path", "[\"" + a + "\",\"" + b + "\"]");
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(LocalVideoPlayActivity.class, intent).setup().get();
        // Runs the work posted during creation, so the player has its VideoView child and the list
        // has laid out its rows before the tests read them.
        shadowOf(getMainLooper()).idle();
        player = activity.findViewById(R.id.superVodPlayerView);
        list = activity.findViewById(R.id.lv_list);
    }

    private ShadowVideoView video() {
        return shadowOf((VideoView) player.getChildAt(0));
    }

    private int colour(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_loacal)).getCurrentTextColor();
    }

    @Test
    public void playsTheGivenPathAndATappedRow() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Goes through the container screen with mode 1 and b as the path. The container is
        // expected to finish itself and hand on an intent, which is opened here, so the test
        // covers the whole route from a caller.
        FragmentContainerActivityNew.instens(home, 1, b);
        FragmentContainerActivityNew container = Robolectric.buildActivity(FragmentContainerActivityNew.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(container.isFinishing());
        open(shadowOf(container).getNextStartedActivity());
        assertEquals(b, video().getVideoPath());
        assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(a, video().getVideoPath());
        // The tapped row takes the blue colour and the other row turns grey. Switching rows starts
        // no new screen.
        assertEquals(0xFF107ACD, colour(0));
        assertEquals(0xFF666666, colour(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aConfirmedDeleteStoresTheRest() {
        open(new Intent());
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        assertEquals("[\"" + b + "\"]", PreferenceHelper.ins().getStringShareData("local_video_path", ""));
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting row 0 also stops the player, even though open() got no playUrl extra. The
        // remaining path b becomes the whole stored array.
        assertEquals(ShadowVideoView.STOP, video().getCurrentVideoState());
    }

    @Test
    public void theFullScreenButtonResizesThePlayer() {
        open(new Intent().putExtra("playUrl", a));
        ViewGroup.LayoutParams box = activity.findViewById(R.id.rl_video_root).getLayoutParams();
        int width = AppConfig.getScreenWidth();
        // In portrait the box is 16:9 for the screen width, using integer division: a width of 320
        // gives 320 * 9 / 16 = 180, and so does 321.
        assertEquals(width * 9 / 16, box.height);
        player.getChildAt(1).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // In landscape the box spans the screen height across and the old width down, which swaps
        // the portrait extents.
        assertEquals(AppConfig.getScreenHeight(), box.width);
        assertEquals(width, box.height);
        // the player reports 2808 before the screen has turned back
        RuntimeEnvironment.setQualifiers("+land");
        // After the qualifier swap the screen height equals the portrait width, so the second tap
        // runs while the reported sizes are the landscape ones.
        assertEquals(width, AppConfig.getScreenHeight());
        player.getChildAt(1).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(width, box.width);
        assertEquals(width * 9 / 16, box.height);
    }
}
