/*
 * Shows four tabs, each a fragment created on first use and afterwards hidden or shown rather than
 * rebuilt, with the selected tab's label coloured. Each event 615536 received while the activity
 * lives triggers a storage permission request. The flag "permission" is written only when every
 * requested permission is granted; a refusal writes nothing. The listener is registered in
 * onCreate and removed in onDestroy.
 */
package com.video.lizhi.future.main.acitivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.R;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.majia.AuditHomeFragment;
import com.video.lizhi.utils.majia.LocalVideoPlayFragment;
import com.video.lizhi.utils.majia.LocationFragment;
import com.video.lizhi.utils.majia.VideoCardFragment;

/**
 * The start: four tabs, and the storage permission that the tabs' buttons ask for with event
 * 615536; once granted it is stored as "permission".
 */
public class MainActivity extends AppCompatActivity implements EventListener {

    private static final int REQUEST_STORAGE = 1;
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Order matters: a position in this array is the tab index that showTab uses for the fragment
     * tag and for choosing the fragment class.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_location, R.id.tab_card, R.id.tab_local};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A copy is made on each pass because the anonymous listener can only capture an
            // effectively final variable.
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        showTab(0);
        EventManager.getInstance().registerEventListener(615536, this);
    }

    /** The tab fragments are kept in the FragmentManager as "tab" + index, so a restore reuses them. */
    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Only tabs already added can be hidden, because a tab never opened has no fragment
            // yet.
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (i != index && fragment != null) {
                transaction.hide(fragment);
            }
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == index ? Color.parseColor("#FF5722") : Color.parseColor("#666666"));
        }
        Fragment fragment = manager.findFragmentByTag("tab" + index);
        if (fragment == null) {
            // Indexes 0 to 2 pick their own classes, and every other index falls to
            // LocalVideoPlayFragment.
            transaction.add(R.id.main_container, index == 0 ? new AuditHomeFragment() : index == 1 ? new LocationFragment()
                    : index == 2 ? new VideoCardFragment() : new LocalVideoPlayFragment(), "tab" + index);
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the change before returning, so a quick second tap finds the fragment
        // by its tag instead of adding a duplicate.
        transaction.commitNow();
    }

    @Override
    public void handleMessage(int what, int arg1, int arg2, Object obj) {
        // The event's arguments are ignored: every message received asks for both storage
        // permissions with request code 1.
        ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, and it is treated like a
        // refusal.
        if (requestCode != REQUEST_STORAGE || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // This is reached only when all results are granted, for example [0, 0]; [0, -1] returns
        // above.
        PreferenceHelper.ins().storeBooleanShareData("permission", true);
        PreferenceHelper.ins().commit();
    }

    @Override
    protected void onDestroy() {
        EventManager.getInstance().unregisterEventListener(615536, this);
        super.onDestroy();
    }
}
