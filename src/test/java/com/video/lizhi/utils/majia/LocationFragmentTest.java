/*
 * Exercises LocationFragment. Its buttons pick images or videos, list them in a popup where rows
 * can be removed, and copy them into the public or private folders under the AppConfig paths. Its
 * folder buttons open FragmentContainerActivityNew with mode 0. setUp clears AppConfig.ROOT_PATH
 * and the picker's tap guard, then hosts the fragment in a bare activity. picker() taps a button
 * and returns the result listener from the shared selector config, so a test can feed it
 * LocalMedia built by medias() from files made by media(). Copies run off the main thread and end
 * by closing the popup, which awaitClosed() waits for; contents() then checks the copies by their
 * bytes. Every button needs the "permission" preference that permit() stores.
 */
package com.video.lizhi.utils.majia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DoubleUtils;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.AppConfig;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.FragmentContainerActivityNew;
import com.video.lizhi.utils.CopyFolderUtils;
import com.video.lizhi.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest {

    private FragmentActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000L); // the picker ignores taps < 600 ms apart
        // Deleting the root keeps files copied by an earlier test out of the folder listings and
        // out of contents().
        CopyFolderUtils.deleteDirectory(AppConfig.ROOT_PATH);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocationFragment fragment = new LocationFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        idle();
    }

    private static void permit() {
        PreferenceHelper.ins().storeBooleanShareData("permission", true);
        PreferenceHelper.ins().commit();
    }

    private static void idle() {
        // Advances the looper clock by 200 ms, so work posted with a short delay also runs, not
        // only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * The file's bytes are its own name, so a copy stored under a new name or suffix can still be
     * matched to its source.
     */
    private static File media(String dir, String name) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    private static ArrayList<LocalMedia> medias(File... files) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            // Ids run from 1 in list order.
            media.setId(list.size() + 1);
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            // Only .mp4 names are tagged as video. Every other name is tagged as a PNG.
            media.setMimeType(file.getName().endsWith(".mp4") ? "video/mp4" : "image/png");
            list.add(media);
        }
        return list;
    }

    private static List<String> contents(String dir, String suffix) throws Exception {
        List<String> list = new ArrayList<>();
        // Every file in the folder must carry the suffix. The contents come back sorted, so the
        // check depends neither on file order nor on the names given to the copies.
        for (File file : CopyFolderUtils.scanFolder(dir)) {
            assertTrue(file.getName().endsWith(suffix));
            list.add(new String(Files.readAllBytes(file.toPath())));
        }
        list.sort(null);
        return list;
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the picker with the button and returns the listener given to forResult. */
    private OnResultCallbackListener<LocalMedia> picker(int id, int mimeType) {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(id);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), started().getComponent().getClassName());
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        // chooseMode shows which media type the tapped button asked the picker for.
        assertEquals(mimeType, config.chooseMode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tap filled the shared config, so this is the listener the fragment gave the picker.
        return config.onResultCallListener;
    }

    private static View cell(View list, int position) {
        idle();
        View item = ((RecyclerView) list.findViewById(R.id.wrcl_root)).findViewHolderForAdapterPosition(position).itemView;
        // Header rows have no cv_cover_root and are returned whole. Media rows return their cover
        // view, which is the view the tests tap.
        return item.findViewById(R.id.cv_cover_root) != null ? item.findViewById(R.id.cv_cover_root) : item;
    }

    private static int count(View list) {
        return ((RecyclerView) list.findViewById(R.id.wrcl_root)).getAdapter().getItemCount();
    }

    private static void password(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_verification)).setText(text);
        ((EditText) dialog.findViewById(R.id.et_verification_confirm)).setText(text);
        dialog.findViewById(R.id.tv_btn).performClick();
        idle();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for the copies, which close the popup when done. */
    private static void awaitClosed(PopupWindow popup) throws InterruptedException {
        // Up to 100 rounds of 20 ms real sleep, about two seconds. Each round is followed by a 200
        // ms looper advance, so the close that the worker posts gets run.
        for (int i = 0; i < 100 && popup.isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(popup.isShowing());
    }

    private static View openList(Intent intent, String s) {
        // Both folder buttons start mode 0. The s extra tells the folders apart: "1" for the
        // public one and "2" for the private one, as the titles checked later show.
        assertEquals(0, intent.getIntExtra("mode", -1));
        assertEquals(s, intent.getStringExtra("s"));
        ActivityController<FragmentContainerActivityNew> screen = Robolectric.buildActivity(FragmentContainerActivityNew.class, intent).setup();
        idle();
        // the phone turns
        RuntimeEnvironment.setQualifiers("+land");
        // Rotating and recreating first, so that the list the test reads has been rebuilt after a
        // configuration change.
        screen.configurationChange();
        idle();
        return screen.get().findViewById(android.R.id.content);
    }

    @Test
    public void withoutPermissionEachButtonOnlyAsksForIt() {
        List<Integer> events = new ArrayList<>();
        EventListener listener = (what, arg1, arg2, obj) -> events.add(what);
        EventManager.getInstance().registerEventListener(615536, listener);
        // All five buttons, play-all included, post 615536 and show no screen, dialog or popup
        // while permission is missing.
        for (int id : new int[]{R.id.ll_poto_selects, R.id.select_video, R.id.select_poto_play, R.id.select_poto_jiami_play, R.id.select_play}) {
            click(id);
        }
        EventManager.getInstance().unregisterEventListener(615536, listener);
        assertEquals(Arrays.asList(615536, 615536, 615536, 615536, 615536), events);
        assertEquals(null, started());
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(null, popup());
    }

    @Test
    public void pickedImagesAreEditedThenCopiedToThePublicFolder() throws Exception {
        permit();
        File a = media(AppConfig.ROOT_PATH + "dcim", "a.png");
        picker(R.id.ll_poto_selects, SelectMimeType.ofImage())
                .onResult(medias(a, media(AppConfig.ROOT_PATH + "dcim", "b.png"), media(AppConfig.ROOT_PATH + "dcim", "c.png")));
        idle();
        PopupWindow popup = popup();
        View view = popup.getContentView();
        assertTrue(popup.isShowing());
        // The popup is as tall as the fragment's root layout.
        assertEquals(root.findViewById(R.id.ll_rootView).getHeight(), popup.getHeight());
        assertEquals(3, count(view));
        TextView edit = view.findViewById(R.id.tv_delect);
        // The first tap enters edit mode. Ticking row 1 relabels the button, and the second tap
        // deletes the ticked row, b.png, which leaves two.
        edit.performClick();
        cell(view, 1).performClick();
        assertEquals("删除", edit.getText().toString());
        edit.performClick();
        assertEquals(2, count(view));
        view.findViewById(R.id.tv_public).performClick();
        assertTrue(popup.isShowing()); // the copies run off the main thread
        awaitClosed(popup);
        assertEquals("已加入公共文件夹2个文件", ShadowToast.getTextOfLatestToast());
        // Only a and c were copied, each with the .pblc suffix, and the toast counts two files.
        assertEquals(Arrays.asList("a.png", "c.png"), contents(AppConfig.PUBLIC_IMAGE_PATH, ".pblc"));

        // Deleting the single picked image empties the list, which closes the popup.
        picker(R.id.ll_poto_selects, SelectMimeType.ofImage()).onResult(medias(a));
        idle();
        view = popup().getContentView();
        edit = view.findViewById(R.id.tv_delect);
        edit.performClick();
        cell(view, 0).performClick();
        edit.performClick();
        assertFalse(popup().isShowing());
    }

    @Test
    public void pickedVideosGoToThePrivateFolderAfterANewPassword() throws Exception {
        permit();
        picker(R.id.select_video, SelectMimeType.ofVideo())
                .onResult(medias(media(AppConfig.ROOT_PATH + "dcim", "v1.mp4"), media(AppConfig.ROOT_PATH + "dcim", "v2.mp4")));
        idle();
        // With no password set, choosing private keeps the popup open and asks for a new password.
        // The copy runs only after it is submitted.
        popup().getContentView().findViewById(R.id.tv_private).performClick();
        assertTrue(popup().isShowing());
        password("1234");
        awaitClosed(popup());
        assertEquals("已加入私有文件夹2个文件", ShadowToast.getTextOfLatestToast());
        // Copies into the private video folder take the .pvlc suffix.
        assertEquals(Arrays.asList("v1.mp4", "v2.mp4"), contents(AppConfig.PRIVATE_VIDEO_PATH, ".pvlc"));
    }

    @Test
    public void publicFolderListsImagesThenVideosAndDeletesTicked() throws Exception {
        permit();
        // One image and two videos give five rows: the image header, the image, the video header
        // and the two videos.
        File img = media(AppConfig.PUBLIC_IMAGE_PATH, "1.pblc");
        File vid1 = media(AppConfig.PUBLIC_VIDEO_PATH, "2.pblc");
        File vid2 = media(AppConfig.PUBLIC_VIDEO_PATH, "3.pblc");
        click(R.id.select_poto_play);
        View list = openList(started(), "1");
        assertEquals("我的公共文件夹", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals(5, count(list));
        assertEquals("图片", ((TextView) cell(list, 0)).getText().toString());
        assertEquals("视频", ((TextView) cell(list, 2)).getText().toString());
        TextView edit = list.findViewById(R.id.tv_delect);
        edit.performClick();
        // Ticking rows 1 and 3 deletes the image and the first video from disk. The now empty
        // image section loses its header, which leaves the video header and one video.
        cell(list, 1).performClick();
        cell(list, 3).performClick();
        edit.performClick();
        assertFalse(img.exists() || vid1.exists());
        assertTrue(vid2.exists());
        assertEquals(2, count(list));
        edit.performClick();
        // Deleting the last video empties the list and shows the no-data view.
        cell(list, 1).performClick();
        edit.performClick();
        assertFalse(vid2.exists());
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_nodata).getVisibility());
    }

    @Test
    public void encryptedFolderSetsThenVerifiesThePassword() {
        permit();
        click(R.id.select_poto_jiami_play);
        // With no password yet, the dialog shows the confirm field so one can be set.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.cv_confirm).getVisibility());
        password("1234");
        // Setting the password opens the private folder straight away, with s "2".
        assertEquals("2", started().getStringExtra("s"));
        click(R.id.select_poto_jiami_play);
        // Once a password exists, the dialog hides the confirm field and only checks the entry.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.cv_confirm).getVisibility());
        password("1234");
        View list = openList(started(), "2");
        assertEquals("我的私密文件夹", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // The new private folder starts empty.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_nodata).getVisibility());
    }

    @Test
    public void playAllPreviewsThePickedMedia() throws Exception {
        permit();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // both picker screens are declared
        ArrayList<LocalMedia> picked = medias(media(AppConfig.ROOT_PATH + "dcim", "a.png"), media(AppConfig.ROOT_PATH + "dcim", "v.mp4"));
        picker(R.id.select_play, SelectMimeType.ofAll()).onResult(picked);
        idle();
        Intent preview = started();
        assertEquals(PictureSelectorTransparentActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getBooleanExtra("com.luck.picture.lib.external_preview", false));
        // The preview gets the picked list unchanged, the image and the video alike.
        assertEquals(picked, SelectorProviders.getInstance().getSelectorConfig().selectedPreviewResult);
    }
}
