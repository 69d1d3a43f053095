/*
 * Checks the main screen against the stub backend: the home feed loads, the bottom tabs each
 * switch the visible content, and a recreated activity keeps its tab fragments. It also checks
 * that tapping the guarded local-video entry first asks for storage permission, and opens a video
 * picker only once both permissions are granted. Each test starts the stub server and builds a
 * fully resumed activity, then destroys that activity afterwards.
 */
package com.video.lizhi.future.main.acitivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.AppConfig;
import com.video.lizhi.R;
import com.video.lizhi.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Order matters, because assertArrayEquals compares the requested permissions position by
     * position.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // The base URL is set before the activity is built, so any request the screen makes on
        // creation goes to the stub server.
        AppConfig.API_BASE_URL = BackendServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    @Test
    public void startShowsTheHomeFeedAndEachTab() throws Exception {
        RecyclerView grid = activity.findViewById(R.id.homeRv);
        // Polls for up to 500 rounds. Each round runs 20 ms of fake main-looper time and sleeps 10
        // ms of real time so background network work can post back. It stops as soon as the feed
        // has at least 2 items; the assertion then demands exactly 5.
        for (int i = 0; i < 500 && grid.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals(5, grid.getAdapter().getItemCount());
        int[] tabs = {R.id.tab_location, R.id.tab_card, R.id.tab_local, R.id.tab_home};
        // shown[i] is the view tab i must reveal. (i + 3) % 4 picks the previous tab's view; for i
        // = 0 that is homeRv, which was visible at start.
        int[] shown = {R.id.ll_rootView, R.id.poto_chakan, R.id.local, R.id.homeRv};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertTrue(activity.findViewById(shown[i]).isShown());
            assertFalse(activity.findViewById(shown[(i + 3) % 4]).isShown());
        }
        // a restore reuses the tabs' fragments
        activity = controller.recreate().get();
        // Four fragments after recreate means the restored instances were reused instead of being
        // added a second time.
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.findViewById(R.id.homeRv).isShown());
    }

    @Test
    public void guardedTapAsksForStorageAndGoesThroughOnceGranted() {
        activity.findViewById(R.id.tab_local).performClick();
        View local = activity.findViewById(R.id.local);
        local.performClick();
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // getNextStartedActivity removes the intent it returns, so the following null shows that
        // the tap started only the permission request and no picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // One denied result must leave the "permission" preference false.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertFalse(PreferenceHelper.ins().getBooleanShareData("permission", false));
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With both permissions granted, the same tap now goes straight to the content picker.
        local.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("video/*", picker.getType());
    }
}
