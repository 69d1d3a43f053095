/*
 * Opens one tool screen picked by an integer mode from the launch Intent, together with a string
 * argument s. instens builds that Intent, and onCreate reads it back and puts the matching
 * fragment straight into the activity's content view. Mode 1 instead hands s on to a player
 * activity and closes this one.
 */
package com.video.lizhi.future.main.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.video.lizhi.utils.majia.LocalVideoPlayActivity;
import com.video.lizhi.utils.majia.PinjieFragment;
import com.video.lizhi.utils.majia.PotoListToVideoFragment;
import com.video.lizhi.utils.majia.ShowDataListFragment;
import com.video.lizhi.utils.majia.VideoInsertionPoto;

/**
 * Hosts one tool screen, chosen by mode; s is the mode's argument.
 */
public class FragmentContainerActivityNew extends AppCompatActivity {

    public static void instens(Context context, int mode, String s) {
        Intent intent = new Intent(context, FragmentContainerActivityNew.class);
        intent.putExtra("mode", mode);
        intent.putExtra("s", s);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String s = getIntent().getStringExtra("s");
        Fragment fragment = null;
        // A missing mode reads as 0. A mode outside 0 to 4 leaves fragment null, so nothing is
        // shown.
        switch (getIntent().getIntExtra("mode", 0)) {
            case 0:
                ShowDataListFragment showDataListFragment = new ShowDataListFragment();
                // Mode 0 needs s to be a decimal integer, so "7" gives 7, while null or "abc"
                // makes parseInt throw NumberFormatException.
                showDataListFragment.getData(Integer.parseInt(s));
                fragment = showDataListFragment;
                break;
            case 1:
                startActivity(new Intent(this, LocalVideoPlayActivity.class).putExtra(LocalVideoPlayActivity.playUrl, s));
                finish();
                break;
            case 2:
                fragment = new PinjieFragment();
                break;
            case 3:
                fragment = new VideoInsertionPoto();
                break;
            case 4:
                fragment = new PotoListToVideoFragment();
                break;
        }
        // On recreation the FragmentManager has already restored the earlier fragment, so a
        // fragment is added only on a fresh start.
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
