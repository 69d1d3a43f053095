/*
 * Starts the app in Robolectric against the servers from BackendServer and WeatherApiStandIn, then
 * records each tab of the launcher. It points AppConfig at the backend, starts the weather server
 * with a token and builds MainActivity. Then, for each of the four tabs, it clicks the tab and
 * lets main-looper and background work run. Last, it prints the texts that are shown and saves a
 * PNG of the decor view.
 */
package com.video.lizhi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.lizhi.future.main.acitivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stub.backend.BackendServer;
import stub.weather.WeatherApiStandIn;

/**
 * The app's start in its host, Robolectric, with the stand-in servers: shows each tab of the
 * launcher, prints its texts and writes target/start-tab-N.png. Not part of the test run:
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Set before the activity is built, so the activity's first requests already go to this
        // base URL.
        AppConfig.API_BASE_URL = BackendServer.start();
        System.out.println("app backend: " + AppConfig.API_BASE_URL);
        System.out.println("weather API: https://" + WeatherApiStandIn.start("start-token") + "/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tab_home, R.id.tab_location, R.id.tab_card, R.id.tab_local};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Each of the 100 rounds gives 20 ms of looper time and 10 ms of real sleep. That adds
            // up to about 2 s of virtual time for scheduled UI work and about 1 s of wall time for
            // network threads to answer.
            for (int wait = 0; wait < 100; wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
            View screen = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(screen, texts);
            System.out.println("tab " + (i + 1) + ":" + texts);
            // Drawn at the decor view's laid-out size; NATIVE graphics mode makes the drawing
            // produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory; if the target directory is missing,
            // the stream throws.
            File png = new File("target/start-tab-" + (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so only views with content appear, each as [text].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
