/*
 * Drives LocalVideoPlayFragment inside a bare FragmentActivity and checks how its buttons, its
 * history list and the picked files lead to LocalVideoPlayActivity. The history is a JSON array of
 * paths kept in preferences under "local_video_path": store() writes it before start(), and the
 * tests read it back after each action. pick() taps the local-file button, answers the GET_CONTENT
 * request with a Uri and returns whatever screen that result started. Picked answers name and data
 * queries for content Uris, and video() makes real clips with ffmpeg, which must be on the PATH;
 * both helpers are also used by the activity test. The main looper is idled after each tap so that
 * posted work has run before any assertion.
 */
package com.video.lizhi.utils.majia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.R;
import com.video.lizhi.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoPlayFragmentTest {

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private View root;

    /** Names the picked files, as the system picker's provider does (their content is registered). */
    public static class Picked extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), "/sdcard/Movies/" + uri.getLastPathSegment()});
            return cursor;
        }

        public String getType(Uri uri) {
            return "video/mp4";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static File video(String name) throws Exception {
        // The nanoTime prefix stops two calls with the same name from writing the same temp file,
        // since both test classes make a.mp4 and b.mp4.
        File file = new File(System.getProperty("java.io.tmpdir"), "lv-" + System.nanoTime() + "-" + name);
        // Writes a one-second, 64x36, solid blue clip from ffmpeg's lavfi colour source. -y
        // overwrites any existing file, and inheritIO shows ffmpeg's errors in the test output.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=blue:s=64x36:d=1",
                "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start();
        // A failed encode fails the calling test right here instead of later at playback.
        assertEquals(0, p.waitFor());
        file.deleteOnExit();
        return file;
    }

    static void store(String key, Object value) {
        // Booleans go to the boolean store. Every other value is cast to String, so any other type
        // throws ClassCastException.
        if (value instanceof Boolean) {
            PreferenceHelper.ins().storeBooleanShareData(key, (Boolean) value);
        } else {
            PreferenceHelper.ins().storeShareStringData(key, (String) value);
        }
        // Committed at once so the fragment or activity built next reads the value.
        PreferenceHelper.ins().commit();
    }

    private void start() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LocalVideoPlayFragment()).commitNow();
        shadowOf(getMainLooper()).idle();
        // Searching from the window's root view lets click() reach any id in the activity's
        // window, not only inside the fragment's layout.
        root = activity.findViewById(R.id.lv_list).getRootView();
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private Intent pick(Uri uri) {
        click(R.id.local);
        // startActivityForResult is also recorded as a plain start. Popping it here keeps it from
        // being taken for the player intent returned at the end.
        shadowOf(activity).getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("video/*", request.intent.getType());
        // Answers the request as the system picker would, with RESULT_OK and the chosen Uri as
        // data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(getMainLooper()).idle();
        // Null when the result started nothing, as for an unsupported Uri.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutPermissionTheButtonsOnlyAskForIt() {
        ArrayList<Integer> events = new ArrayList<>();
        EventListener listener = (what, arg1, arg2, obj) -> events.add(what);
        // With no "permission" preference stored, each of the three buttons posts event 615536
        // once and starts nothing. The listener is removed before the assertions, so a failing
        // assertion cannot leave it registered.
        EventManager.getInstance().registerEventListener(615536, listener);
        start();
        click(R.id.local);
        click(R.id.audio);
        click(R.id.photo);
        EventManager.getInstance().unregisterEventListener(615536, listener);
        assertEquals(Arrays.asList(615536, 615536, 615536), events);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPickedVideoGoesFirstInTheHistoryAndPlays() throws Exception {
        store("permission", true);
        store("local_video_path", "[\"/sdcard/old.mp4\"]");
        start();
        File file = video("a.mp4");
        // A file Uri is played at its own path, unchanged.
        Intent play = pick(Uri.fromFile(file));
        assertEquals(LocalVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(file.getPath(), play.getStringExtra("playUrl"));

        // a content Uri is copied into the app's cache
        File b = video("b.mp4");
        // Registers Picked under the "picked" authority so that queries on the content Uri reach
        // it, while the bytes come from the stream registered next.
        Robolectric.setupContentProvider(Picked.class, "picked");
        Uri uri = Uri.parse("content://picked/clip.mp4");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(Files.readAllBytes(b.toPath())));
        String copy = pick(uri).getStringExtra("playUrl");
        // The copy takes the provider's display name inside the external cache dir and must have
        // the same length as its source.
        assertEquals(new File(activity.getExternalCacheDir(), "clip.mp4").getPath(), copy);
        assertEquals(b.length(), new File(copy).length());

        // Picking a path that is already in the history adds no second entry and does not move it.
        // After picking file and then the copy, the array is copy, file, old, and it stays that
        // way.
        pick(Uri.fromFile(file));
        assertEquals("[\"" + copy + "\",\"" + file.getPath() + "\",\"/sdcard/old.mp4\"]",
                PreferenceHelper.ins().getStringShareData("local_video_path", ""));

        // below Android 10 a content Uri gives the file that the provider names
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertEquals("/sdcard/Movies/clip.mp4", pick(uri).getStringExtra("playUrl"));
        } finally {
            // Restores 35 for the pick that follows. It sits in finally so it runs even when the
            // assertion throws.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }

        // An https Uri starts no player and shows the unsupported-file toast instead.
        assertNull(pick(Uri.parse("https://example.org/v.mp4")));
        assertEquals("选择的文件不支持播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFragmentListsTheHistory() {
        // Two stored paths give two rows and hide the empty-history view. Tapping row 1 then
        // starts the player with the second path.
        store("local_video_path", "[\"/sdcard/a.mp4\",\"/sdcard/b.mp4\"]");
        start();
        RecyclerView list = root.findViewById(R.id.lv_list);
        assertEquals(View.GONE, root.findViewById(R.id.ll_no_history).getVisibility());
        list.getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/sdcard/b.mp4", play.getStringExtra("playUrl"));

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // A delete needs the dialog's confirm button. The array is saved at once, before any idle.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        assertEquals("[\"/sdcard/b.mp4\"]", PreferenceHelper.ins().getStringShareData("local_video_path", ""));
        // Lets the list lay out again, so that child 0 is now the row for b.
        shadowOf(getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        // Removing the last entry shows the empty-history view.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_no_history).getVisibility());

        // the player saved one again
        store("local_video_path", "[\"/sdcard/c.mp4\"]");
        // Pausing and resuming makes the fragment read the stored array again, so an entry saved
        // elsewhere shows up and the empty view is hidden.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, root.findViewById(R.id.ll_no_history).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void audioAndPhotoPicksOpenThePreview() {
        store("permission", true);
        start();
        // Both buttons open the picture selector. Each result goes straight to the listener the
        // fragment put in the selector config.
        for (int id : new int[]{R.id.audio, R.id.photo}) {
            // the picker ignores taps < 600 ms apart
            ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000L);
            click(id);
            assertEquals(PictureSelectorSupporterActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(LocalMedia.generateLocalMedia("/sdcard/m", "audio/mpeg"));
            // Reset again, so that the preview opened from the result also passes the same
            // interval check.
            ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000L);
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
            // Nothing starts synchronously inside onResult. The preview starts only after the
            // looper has run up to 100 ms of posted work.
            assertNull(shadowOf(activity).getNextStartedActivity());
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent preview = shadowOf(activity).getNextStartedActivity();
            assertEquals(PictureSelectorTransparentActivity.class.getName(), preview.getComponent().getClassName());
            // This extra marks the selector's external preview mode.
            assertTrue(preview.getBooleanExtra("com.luck.picture.lib.external_preview", false));
        }
    }
}
