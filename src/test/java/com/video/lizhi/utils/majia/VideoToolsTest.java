/*
 * Tests the video tools that FragmentContainerActivityNew hosts for a given "mode" extra, and the
 * buttons of VideoCardFragment that lead to them. Joining clips (mode 2), turning pictures into a
 * clip (mode 4) and adding audio to a clip (mode 3) each get real media made by the ffmpeg helpers
 * in a temporary folder. Each run shows a progress overlay that await() watches and leaves one
 * .mp4 in AppConfig.PUBLIC_VIDEO_PATH, which output() finds and probe() inspects with ffprobe.
 * pick() answers the selector by calling the listener in its shared config, so no picker screen
 * runs. ffmpeg, ffprobe and mkfifo must be on the PATH.
 */
package com.video.lizhi.utils.majia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.FileUtil;
import com.video.lizhi.AppConfig;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.FragmentContainerActivityNew;
import com.video.lizhi.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FragmentActivity activity;
    private final List<Integer> events = new ArrayList<>();
    /**
     * Records the code of each event the listener gets, so a test can count the permission
     * requests.
     */
    private final EventListener listener = (what, a1, a2, obj) -> events.add(what);

    @Before
    public void clearFolders() {
        // Reset so that onResultCallListener comes from this test's tap and not from a config an
        // earlier test left behind; the folders are cleared so output() sees only this test's
        // file.
        SelectorProviders.getInstance().reset();
        FileUtil.deleteDir(AppConfig.ROOT_PATH);
    }

    @After
    public void stopListening() {
        // Unregistered after every test, including failed ones, because the event manager is
        // shared.
        EventManager.getInstance().unregisterEventListener(615536, listener);
    }

    @Test
    public void cardButtonsAskPermissionThenOpenTheTools() {
        // The container opened with mode -1 only hosts the card fragment added next.
        activity = open(-1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoCardFragment()).commitNow();
        int[] buttons = {R.id.ll_poto_selects, R.id.select_video, R.id.select_poto_play, R.id.select_play, R.id.poto_chakan};
        EventManager.getInstance().registerEventListener(615536, listener);
        for (int id : buttons) {
            click(id);
        }
        // Without permission, all five buttons only post 615536 and start nothing.
        assertEquals(5, events.size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PreferenceHelper.ins().storeBooleanShareData("permission", true);
        PreferenceHelper.ins().commit();
        // The picked file need not exist. Its path is passed on as s with mode 1.
        pick(R.id.ll_poto_selects, new File("/sdcard/DCIM/a.mp4"));
        assertStarted(1, "/sdcard/DCIM/a.mp4");
        // Buttons 1 to 4 open modes 2, 4, 3 and 0. Only the last one, poto_chakan, also sets s to
        // "1".
        int[] modes = {2, 4, 3, 0};
        for (int i = 1; i < 5; i++) {
            click(buttons[i]);
            assertStarted(modes[i - 1], i == 4 ? "1" : null);
        }
        // Still five events, so once permission is stored no button asks again.
        assertEquals(5, events.size());
    }

    @Test
    public void joinsTwoVideosIntoThePublicFolder() throws Exception {
        activity = open(2);
        // b arrives through a pipe three seconds after the tap, which must not wait for the copies
        File slow = new File(tmp.getRoot(), "slow.mp4");
        // mkfifo makes a pipe, and reading it blocks until the writer thread below opens it and
        // writes.
        assertEquals(0, new ProcessBuilder("mkfifo", slow.getPath()).start().waitFor());
        byte[] b = Files.readAllBytes(video("b.mp4").toPath());
        pickVideos(video("a.mp4"), slow);
        new Thread(() -> {
            try {
                Thread.sleep(3000);
                Files.write(slow.toPath(), b);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        long tap = System.nanoTime();
        click(R.id.cv_start);
        // The tap has to return within two seconds while the pipe is still blocked, so reading the
        // picked clips cannot happen on the main thread.
        assertTrue(System.nanoTime() - tap < 2_000_000_000L);
        await();
        assertEquals("执行成功", ShadowToast.getTextOfLatestToast());
        // Success opens the public folder list: mode 0 with s "1".
        assertStarted(0, "1");
        // Two one-second clips join into about two seconds, within 0.3.
        assertEquals(2.0, Double.parseDouble(probe(output(), "format=duration")), 0.3);
    }

    @Test
    public void joinRefusesASingleVideo() throws Exception {
        activity = open(2);
        pickVideos(video("a.mp4"));
        click(R.id.cv_start);
        assertEquals("拼接的视频数量需要大于2", ShadowToast.getTextOfLatestToast());
        // With one clip the tool refuses before starting, so the overlay stays hidden and await()
        // is not used.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_progress).getVisibility());
    }

    @Test
    public void joinShowsTheFailureOfFfmpeg() throws Exception {
        activity = open(2);
        // Two empty files make ffmpeg fail. The failure text is shown and the public folder stays
        // empty.
        pickVideos(tmp.newFile("x.mp4"), tmp.newFile("y.mp4"));
        click(R.id.cv_start);
        await();
        assertEquals("您输入的视频尺寸不一致，无法合并", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(AppConfig.PUBLIC_VIDEO_PATH).list().length);
    }

    @Test
    public void picturesBecomeAVideoOfTheAskedSizeAndLength() throws Exception {
        activity = open(4);
        // a picture deleted since it was picked is left out, and the ones after it still show
        pickPictures(picture("p1.jpg", "red"), new File(tmp.getRoot(), "gone.jpg"), picture("p2.jpg", "green"), picture("p3.jpg", "blue"));
        ((EditText) activity.findViewById(R.id.edt_width)).setText("64");
        ((EditText) activity.findViewById(R.id.et_height)).setText("48");
        ((EditText) activity.findViewById(R.id.et_time)).setText("99999999999");
        // A length this large is refused at once with the failure toast, with no wait for a
        // worker.
        click(R.id.cv_start);
        assertEquals("任务失败", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_time)).setText("3");
        click(R.id.cv_start);
        await();
        assertEquals("任务成功", ShadowToast.getTextOfLatestToast());
        File out = output();
        // The output has the typed size of 64 by 48 and a length of about 3 s.
        assertEquals("64,48", probe(out, "stream=width,height"));
        assertEquals(3.0, Double.parseDouble(probe(out, "format=duration")), 0.3);
        // Seeks to half a second before the end and scales that frame down to one rgb24 pixel,
        // which gives three bytes.
        Process last = new ProcessBuilder("ffmpeg", "-v", "error", "-sseof", "-0.5", "-i", out.getPath(),
                "-frames:v", "1", "-s", "1x1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = last.getInputStream().readAllBytes();
        assertEquals(0, last.waitFor());
        // The & 0xff turns the signed bytes into 0..255. A blue last pixel shows that p3 still
        // appeared after the missing picture.
        assertTrue(Arrays.toString(rgb), (rgb[2] & 0xff) > 150 && (rgb[0] & 0xff) < 100 && (rgb[1] & 0xff) < 100);
    }

    @Test
    public void picturesToVideoNeedsAPicture() {
        activity = open(4);
        // With no picture picked, the tool only shows a toast.
        click(R.id.cv_start);
        assertEquals("至少需要一张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editDeletesTheTickedPictures() throws Exception {
        activity = open(4);
        File keep = picture("p2.jpg", "green");
        pickPictures(picture("p1.jpg", "red"), keep, picture("p3.jpg", "blue"));
        TextView edit = activity.findViewById(R.id.tv_delect);
        // The edit button's label changes on entering edit mode, again once rows are ticked, and
        // back after the delete.
        click(R.id.tv_delect);
        assertEquals("取消", edit.getText().toString());
        RecyclerView list = activity.findViewById(R.id.wrcl_root);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("删除", edit.getText().toString());
        click(R.id.tv_delect);
        assertEquals("编辑", edit.getText().toString());
        // Ticking rows 0 and 2 removes p1 and p3, and the fragment's result list then starts with
        // the kept picture.
        PotoListToVideoFragment fragment = (PotoListToVideoFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, fragment.result.size());
        assertEquals(keep.getPath(), fragment.result.get(0).getRealPath());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void addsTheAudioToTheVideoAndCopiesItsPath() throws Exception {
        activity = open(3);
        pick(R.id.iv_video_bg, video("v.mp4"));
        // One second of sine tone serves as the audio track.
        pick(R.id.iv_yinyue_bg, ffmpeg("a.m4a", "-f", "lavfi", "-i", "sine=d=1"));
        click(R.id.cv_start);
        await();
        assertEquals("任务成功", ShadowToast.getTextOfLatestToast());
        // ffprobe prints one line per stream. Stripping the commas leaves the lines reading video,
        // then audio.
        assertEquals("video\naudio", probe(output(), "stream=codec_type").replace(",", ""));
        // Tapping the path copies the output's path to the clipboard and confirms with a toast.
        click(R.id.tv_lujing);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(output().getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("路径已拷贝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addAudioNeedsBothFiles() throws Exception {
        activity = open(3);
        pick(R.id.iv_video_bg, video("v.mp4"));
        click(R.id.cv_start);
        // Only the video is picked, so the tool refuses with a toast.
        assertEquals("请先选择视频和音频文件", ShadowToast.getTextOfLatestToast());
    }

    private FragmentActivity open(int mode) {
        Intent intent = new Intent().putExtra("mode", mode);
        return Robolectric.buildActivity(FragmentContainerActivityNew.class, intent).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the tap posted before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that opens the picker, then answers the picker with these files. */
    private void pick(View trigger, File... files) {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000L); // the picker ignores taps < 600 ms apart
        trigger.performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(file.getPath());
            picked.add(media);
        }
        // Answers the tap by calling the listener it stored in the shared config, as the picker
        // would on return.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int id, File... files) {
        pick(activity.findViewById(id), files);
    }

    /** Through the list's last ("add") cell. */
    private void pickFromList(int listId, File... files) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        // Index count - 1 is the list's last cell. The looper is idled first so that its view
        // holder exists.
        pick(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView, files);
    }

    private void pickVideos(File... files) {
        pickFromList(R.id.wl_list, files);
    }

    private void pickPictures(File... files) {
        pickFromList(R.id.wrcl_root, files);
    }

    private void assertStarted(int mode, String s) {
        Intent intent = shadowOf(activity).getNextStartedActivity(); // the latest
        // Drains any older starts, so the next check sees only intents started after this call.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        assertEquals(FragmentContainerActivityNew.class.getName(), intent.getComponent().getClassName());
        assertEquals(mode, intent.getIntExtra("mode", -1));
        assertEquals(s, intent.getStringExtra("s"));
    }

    /** Waits for the tool's ffmpeg thread, whose result hides the progress overlay. */
    private void await() throws InterruptedException {
        View progress = activity.findViewById(R.id.rl_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // At most 600 rounds of 100 ms, a minute of real time, while the ffmpeg thread finishes
        // and posts its result to the looper.
        for (int i = 0; i < 600 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, progress.getVisibility());
    }

    /** The one file the tool left in the public video folder. */
    private File output() {
        File[] files = new File(AppConfig.PUBLIC_VIDEO_PATH).listFiles();
        // Exactly one file must be there. If not, the failure message lists the files.
        assertEquals(Arrays.toString(files), 1, files.length);
        assertTrue(files[0].getName().endsWith(".mp4"));
        return files[0];
    }

    private File video(String name) throws Exception {
        // A one-second, 64x48 test pattern at 10 frames per second.
        return ffmpeg(name, "-f", "lavfi", "-i", "testsrc=d=1:s=64x48:r=10", "-pix_fmt", "yuv420p");
    }

    private File picture(String name, String colour) throws Exception {
        // A single 64x48 frame in one colour.
        return ffmpeg(name, "-f", "lavfi", "-i", "color=c=" + colour + ":s=64x48", "-frames:v", "1");
    }

    private File ffmpeg(String name, String... args) throws Exception {
        File file = new File(tmp.getRoot(), name);
        // -y allows an existing name to be overwritten, and -v error limits ffmpeg's output to
        // errors.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        command.addAll(Arrays.asList(args));
        command.add(file.getPath());
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        return file;
    }

    private static String probe(File file, String entries) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "csv=p=0", file.getPath()).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(0, process.waitFor());
        return out;
    }
}
