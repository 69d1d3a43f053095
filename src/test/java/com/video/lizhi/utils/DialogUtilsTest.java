/*
 * Drives each dialog factory against a plain activity and checks the dialog's text, its buttons,
 * and what it reports back. Reports arrive through the shared Calls callback, started intents,
 * toasts, preferences and events. Dialogs are built and shown synchronously, and the helpers then
 * run the main looper so posted work finishes before any assertion. Fake time is advanced with
 * idleFor to fire delayed timers such as countdowns and auto-close. The download test holds its
 * mock server's reply with a latch, so it can check behaviour while the download is still running.
 */
package com.video.lizhi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.Gson;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.AppConfig;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.DetilAdShowBean;
import com.video.lizhi.server.entry.DisparkInfo;
import com.video.lizhi.server.entry.WangsuInfo;
import com.video.lizhi.utils.majia.WebPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    private Activity activity;
    /**
     * Every callback invocation is appended in order, and each test asserts the whole list, so
     * both missing and extra callbacks fail.
     */
    private final List<String> calls = new ArrayList<>();
    private final Calls cb = new Calls();

    /**
     * Both callback interfaces are implemented by one object, and confirm() and confirm(boolean)
     * log different strings so the assertions can tell which overload a dialog called.
     */
    private class Calls implements DialogUtils.PrivacyBtCallBack, DialogUtils.SerctionCallBack {
        public void confirm() {
            calls.add("confirm");
        }

        public void cancel() {
            calls.add("cancel");
        }

        public void confirm(boolean b) {
            calls.add("confirm " + b);
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The guide config is static, so it is reset here to keep one test's value out of the
        // next.
        AppConfig.disparkInfo = null;
    }

    private static void idle() {
        // Runs only tasks that are already due, without moving the clock; idleFor moves fake time
        // forward so delayed runnables fire.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void click(Dialog d, int id) {
        // Idling after the click lets posted dismisses and activity starts complete before the
        // caller asserts.
        d.findViewById(id).performClick();
        idle();
    }

    private static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    /** The row the dialog's list shows at pos, bound by its adapter. */
    @SuppressWarnings("unchecked")
    private static View row(Dialog d, int listId, int pos) {
        RecyclerView rv = d.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // A holder is created and bound directly, outside layout, so rows can be read even if the
        // dialog's list never laid them out. Each call makes a fresh, unattached holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    private static int count(Dialog d, int listId) {
        return ((RecyclerView) d.findViewById(listId)).getAdapter().getItemCount();
    }

    private Intent assertWebPage(String title, String url) {
        // Each call removes the next started intent, so consecutive calls check intents in the
        // order they were started; if nothing was started, the getComponent call throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(100, intent.getIntExtra("textZoom", 0));
        return intent;
    }

    private static void setGuideConfig(String downloadUrl) {
        // Gson parses this single-quoted, unquoted-key JSON leniently; FLowDialog reads the guide
        // fields from the static AppConfig.disparkInfo.
        AppConfig.disparkInfo = new Gson().fromJson("{guide_down_conf:{app_name:'影视',desc:'好用',developer:'某公司',score:'4.8',"
                + "version:'2.0',permission_url:'http://h/perm',privacy_url:'http://h/priv',download_url:'" + downloadUrl + "'}}", DisparkInfo.class);
    }

    @Test
    public void downloadGuideShowsConfigOpensPagesAndDownloadUrl() {
        setGuideConfig("http://h/app.apk");
        Dialog d = DialogUtils.FLowDialog(activity, 1, null);
        assertEquals("影视", text(d, R.id.title));
        assertEquals("好用", text(d, R.id.tv_desc));
        assertEquals("开发者：某公司", text(d, R.id.tv_developer));
        assertEquals("4.8", text(d, R.id.tv_score));
        assertEquals("版本号：2.0", text(d, R.id.tv_version));
        click(d, R.id.tv_permisson);
        assertWebPage("应用权限", "http://h/perm");
        click(d, R.id.tv_privacy);
        assertWebPage("隐私协议", "http://h/priv");
        click(d, R.id.tv_queding);
        // The dialog must already be closed when the download URL is opened in a viewer.
        assertFalse(d.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://h/app.apk", intent.getDataString());
    }

    @Test
    public void adDescriptionShowsFieldsAndDownloadsTheApk() throws Exception {
        MockWebServer server = new MockWebServer();
        // The dispatcher blocks on this latch, so the APK response stays pending until countDown
        // and the download is known to be in progress.
        CountDownLatch held = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                held.await();
                return new MockResponse().setBody("APK-DATA");
            }
        });
        server.start();
        DetilAdShowBean bean = new Gson().fromJson("{title:'广告',company_name:'某厂',description:'描述',version:'1.2',app_name:'应用',"
                + "agreement_url:'http://h/a',privacy_url:'http://h/p',url:'" + server.url("/apk/app.apk") + "'}", DetilAdShowBean.class);
        Dialog d = DialogUtils.MyAdShowDescDialog(activity, bean);
        assertEquals("广告", text(d, R.id.title));
        assertEquals("厂商：某厂", text(d, R.id.changjia));
        assertEquals("描述", text(d, R.id.tv_desc));
        assertEquals("版本：1.2", text(d, R.id.tv_version));
        assertEquals("应用", text(d, R.id.tv_appname));
        click(d, R.id.tv_permisson);
        assertWebPage("", "http://h/a");
        click(d, R.id.tv_privacy);
        assertWebPage("", "http://h/p");
        click(d, R.id.tv_queding);
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // while the download runs, the guide dialog's download button is taken over: no browser
        setGuideConfig("http://h/other.apk");
        // While the earlier download is pending, this guide dialog's button starts no activity, so
        // the next started intent is null.
        click(DialogUtils.FLowDialog(activity, 6, null), R.id.tv_queding);
        assertNull(shadowOf(activity).getNextStartedActivity());
        held.countDown();
        // Waits while setIsClickButton() keeps returning true, for at most 200 checks 50 ms apart
        // (10 s), after releasing the held response.
        for (int i = 0; i < 200 && DownLoadAPKUtils.startDowload().setIsClickButton(); i++) {
            Thread.sleep(50);
        }
        File file = new File(AppConfig.ROOT_PATH + "download/app.apk");
        assertEquals("APK-DATA", new String(Files.readAllBytes(file.toPath())));
        // Confirms the download requested exactly the path from the bean's url.
        assertEquals("/apk/app.apk", server.takeRequest().getPath());
        server.shutdown();
    }

    @Test
    public void speedResultShowsBandIconAndPercentage() {
        List<Double> got = new ArrayList<>();
        // Each dialog reports a percentage through this callback; got collects them in order.
        Dialog d = DialogUtils.ceshidialog(activity, 10, got::add);
        assertEquals("飞机", text(d, R.id.tv_title));
        idle();
        // Layout only happens after idle, so the window width is checked after it; it must exceed
        // half the screen.
        assertTrue(d.getWindow().getDecorView().getWidth() > AppConfig.getScreenWidth() / 2);
        assertEquals(R.drawable.feiji_ap, shadowOf(((ImageView) d.findViewById(R.id.iv_ico)).getDrawable()).getCreatedFromResId());
        // Speed 10 gives the feiji_ap icon and 20.0%; the later cases map 0.5 to woniu_ap and
        // 0.25%, and 50 to the top band with 99.9%+.
        assertEquals("你的网速达到了10.0m/s,相当于50~100M专用宽带，超越了20.0%的用户", text(d, R.id.tv_content));
        click(d, R.id.tv_cancel);
        d = DialogUtils.ceshidialog(activity, 0.5, got::add);
        assertEquals("蜗牛", text(d, R.id.tv_title));
        assertEquals(R.drawable.woniu_ap, shadowOf(((ImageView) d.findViewById(R.id.iv_ico)).getDrawable()).getCreatedFromResId());
        assertEquals("你的网速达到了0.5m/s,相当于3~10M专用宽带，超越了0.25%的用户", text(d, R.id.tv_content));
        // The three dialogs are closed three ways (the cancel button, cancel(), dismiss()), and
        // each still reports its percentage, as the final list shows.
        d.cancel();
        idle();
        d = DialogUtils.ceshidialog(activity, 50, got::add);
        assertEquals("UFO", text(d, R.id.tv_title));
        assertEquals("你的网速达到了50.0m/s,相当于300~500M专用宽带，超越了99.9%+的用户~", text(d, R.id.tv_content));
        d.dismiss();
        idle();
        assertEquals(Arrays.asList(20.0, 0.25, 99.9), got);
    }

    @Test
    public void rankingListWithAndWithoutResult() {
        // With no result, the rank and speed show placeholders and the list keeps its 18 built-in
        // rows.
        Dialog d = DialogUtils.paimingDialog(activity, null);
        assertEquals("第---名", text(d, R.id.tv_paiming));
        assertEquals("---m/s", text(d, R.id.tv_wangsu));
        assertEquals(18, count(d, R.id.wl_list));
        assertEquals("北京电信#61255", ((TextView) row(d, R.id.wl_list, 0).findViewById(R.id.tv_name)).getText().toString());
        click(d, R.id.iv_back);
        assertFalse(d.isShowing());
        WangsuInfo info = new Gson().fromJson("{maxdown:'12.5',baifenbi:90}", WangsuInfo.class);
        d = DialogUtils.paimingDialog(activity, info);
        assertEquals("我的排名", text(d, R.id.tv_diqu));
        assertEquals("第85288名", text(d, R.id.tv_paiming));
        assertEquals("12.5m/s", text(d, R.id.tv_wangsu));
        // Row 17, the last of the 18, carries the user's own rank and speed when a result is
        // given.
        View mine = row(d, R.id.wl_list, 17);
        assertEquals("第85288名", ((TextView) mine.findViewById(R.id.tv_paiming)).getText().toString());
        assertEquals("12.5m/s", ((TextView) mine.findViewById(R.id.tv_speed)).getText().toString());
    }

    @Test
    public void textDialogsShowTheirContentAndClose() {
        // Each row holds: dialog, id of the text view, expected text, and id of the button that
        // must close it. showRegulation's input is HTML, and its tags must not appear in the shown
        // text.
        Object[][] cases = {
                {DialogUtils.selectBothDialog(activity, true, "内容一"), R.id.tv_content, "内容一", R.id.tv_queding},
                {DialogUtils.contentShowDialog(activity, "福利"), R.id.tv_content, "福利", R.id.tv_btn},
                {DialogUtils.contentDingYueDialog(activity, "订阅"), R.id.tv_content, "订阅", R.id.tv_btn},
                {DialogUtils.toastDialog(activity, true, "提示"), R.id.title2, "提示", R.id.tv_cancel},
                {DialogUtils.showRegulation(activity, "<b>规则</b>"), R.id.tv_content, "规则", R.id.tv_dissmiss},
        };
        for (Object[] c : cases) {
            Dialog d = (Dialog) c[0];
            assertEquals(c[2], text(d, (Integer) c[1]));
            click(d, (Integer) c[3]);
            assertFalse(d.isShowing());
        }
        // HTML is rendered in both the title and the body; the anchor keeps only its link text.
        Dialog main = DialogUtils.toastDialogMain(activity, true, "<b>标题</b>", "正文<a href='http://h'>链接</a>");
        assertEquals("标题", text(main, R.id.tv_title));
        assertEquals("正文链接", text(main, R.id.title2));
        Dialog zhuigeng = DialogUtils.zhuigengDialog(activity);
        assertTrue(zhuigeng.isShowing());
        // This dialog closes itself after one second of fake time.
        idleFor(1);
        assertFalse(zhuigeng.isShowing());
    }

    @Test
    public void confirmDialogsReportTheirButtons() {
        Dialog qitao = DialogUtils.qitaoDialog(activity, cb);
        assertEquals(View.INVISIBLE, qitao.findViewById(R.id.iv_clean).getVisibility());
        // The close icon starts invisible and is shown only after two seconds of fake time.
        idleFor(2);
        assertEquals(View.VISIBLE, qitao.findViewById(R.id.iv_clean).getVisibility());
        click(qitao, R.id.tv_cancel);
        click(DialogUtils.qitaoDialog(activity, cb), R.id.tv_queding);
        click(DialogUtils.removeDialog(activity, cb), R.id.tv_cancel);
        click(DialogUtils.removeDialog(activity, cb), R.id.tv_cancel1);
        click(DialogUtils.localVideoRecordDelete(activity, true, cb), R.id.tv_cancel);
        click(DialogUtils.localVideoRecordDelete(activity, true, cb), R.id.tv_queding);
        Dialog umeng = DialogUtils.toastDialog(activity, true, cb, "");
        Spanned s = (Spanned) ((TextView) umeng.findViewById(R.id.title2)).getText();
        // Fires the first clickable span in the body text directly, as a tap on that link would.
        s.getSpans(0, s.length(), ClickableSpan.class)[0].onClick(umeng.findViewById(R.id.title2));
        assertWebPage("隐私政策", "https://developer.umeng.com/docs/147377/detail/209997");
        click(umeng, R.id.tv_cancel);
        click(DialogUtils.toastDialog(activity, true, cb, ""), R.id.tv_cancel1);
        // The expected list pins which callback method each tapped button reaches and in what
        // order; a button that calls back nothing adds no entry.
        assertEquals(Arrays.asList("confirm true", "confirm true", "cancel", "confirm true", "confirm", "confirm", "cancel"), calls);
    }

    @Test
    public void privacyTextDialogsShowTextAndReportButtons() {
        for (int i = 0; i < 8; i++) {
            String str = "条款" + i;
            // i % 4 cycles through the four variants twice: the first pass taps cancel, the second
            // taps confirm, giving four "cancel" then four "confirm".
            Dialog d = i % 4 == 0 ? DialogUtils.privacySelectDialog(activity, true, cb, str)
                    : i % 4 == 1 ? DialogUtils.privacyLeftDialog(activity, true, cb, str)
                    : i % 4 == 2 ? DialogUtils.privacyDialogMax(activity, true, cb, str)
                    : DialogUtils.privacyDialog(activity, true, cb, str);
            assertEquals(str, text(d, R.id.title2));
            click(d, i < 4 ? R.id.tv_cancel : R.id.tv_queding);
            assertFalse(d.isShowing());
        }
        assertEquals(Arrays.asList("cancel", "cancel", "cancel", "cancel", "confirm", "confirm", "confirm", "confirm"), calls);
    }

    @Test
    public void teenModePasswordSetAndExit() {
        List<Integer> events = new ArrayList<>();
        // Records arg1 of every event posted with what 6265 while the listener is registered.
        EventListener listener = (what, arg1, arg2, obj) -> events.add(arg1);
        EventManager.getInstance().registerEventListener(6265, listener);
        Dialog intro = DialogUtils.adolescentDialog(activity);
        click(intro, R.id.tv_btn2);
        assertFalse(intro.isShowing());
        // Tapping tv_btn2 closes the intro and shows the password dialog, which is fetched as the
        // latest dialog shown.
        Dialog set = ShadowDialog.getLatestDialog();
        assertEquals("设置青少年模式密码", text(set, R.id.tv_title));
        // Three characters fail the 4 to 11 length rule; only a toast follows and nothing is
        // stored.
        type(set, R.id.et_verification, "123");
        click(set, R.id.tv_btn);
        assertEquals("密码长度为4~11位", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_verification, "1234");
        click(set, R.id.tv_btn);
        assertFalse(set.isShowing());
        assertEquals("1234", PreferenceHelper.ins().getStringShareData("adolescentpassword", null));
        // Mode 0 builds the exit dialog, which checks input against the stored password.
        Dialog exit = DialogUtils.adolescentPasswordDialog(activity, 0, cb);
        assertEquals("退出青少年模式", text(exit, R.id.tv_title));
        type(exit, R.id.et_verification, "4321");
        click(exit, R.id.tv_btn);
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        type(exit, R.id.et_verification, "1234");
        click(exit, R.id.tv_btn);
        assertFalse(exit.isShowing());
        // A correct exit password removes the stored value.
        assertNull(PreferenceHelper.ins().getStringShareData("adolescentpassword", null));
        EventManager.getInstance().unregisterEventListener(6265, listener);
        // Setting the password posts arg1 1 and exiting posts 0, in that order.
        assertEquals(Arrays.asList(1, 0), events);
        assertEquals(Arrays.asList("confirm true"), calls);
    }

    @Test
    public void privateFolderPasswordSetAndVerify() {
        Dialog set = DialogUtils.adolescentPasswordDialogMajia(activity, 1, cb);
        // Mode 1 is the set-password form, so the confirm field is visible.
        assertEquals(View.VISIBLE, set.findViewById(R.id.cv_confirm).getVisibility());
        // Seven characters fail this dialog's 4 to 6 length rule.
        type(set, R.id.et_verification, "1234567");
        click(set, R.id.tv_btn);
        assertEquals("密码长度需要为4~6位", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_verification, "1234");
        type(set, R.id.et_verification_confirm, "1235");
        click(set, R.id.tv_btn);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_verification_confirm, "1234");
        click(set, R.id.tv_btn);
        assertFalse(set.isShowing());
        assertEquals("1234", PreferenceHelper.ins().getStringShareData("adolescentpasswordmajia", null));
        Dialog open = DialogUtils.adolescentPasswordDialogMajia(activity, 0, cb);
        // Mode 0 only verifies, so the confirm field is gone and a wrong password keeps the dialog
        // open.
        assertEquals(View.GONE, open.findViewById(R.id.cv_confirm).getVisibility());
        assertEquals("打开加密文件夹", text(open, R.id.tv_title));
        type(open, R.id.et_verification, "4321");
        click(open, R.id.tv_btn);
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(open.isShowing());
        type(open, R.id.et_verification, "1234");
        click(open, R.id.tv_btn);
        assertFalse(open.isShowing());
        assertEquals(Arrays.asList("confirm true", "confirm true"), calls);
    }

    @Test
    public void pickersReportThePick() {
        List<String> picked = new ArrayList<>();
        Dialog ad = DialogUtils.selectADDialog(activity, (id, name) -> picked.add(id + " " + name));
        assertEquals(15, count(ad, R.id.wl_lsst));
        View third = row(ad, R.id.wl_lsst, 2);
        // The row's root view is itself the TextView.
        assertEquals("穿山甲高价-固价", ((TextView) third).getText().toString());
        // The reported id is 16 for row 2, not the position, so ids come from the row's data.
        third.performClick();
        Dialog list = DialogUtils.privacylistDialog(activity, true, (pos, str) -> picked.add(pos + " " + str),
                new ArrayList<>(Arrays.asList("高清", "标清")), "清晰度");
        assertEquals("清晰度", text(list, R.id.tv_title));
        // This list reports the tapped position and its string, and stays open after the pick.
        row(list, R.id.select_wrl, 1).performClick();
        assertTrue(list.isShowing());
        assertEquals(Arrays.asList("16 穿山甲高价-固价", "1 标清"), picked);
    }

    @Test
    public void nextPlayCountdownTicksThenConfirms() {
        Dialog d = DialogUtils.showHomCenterDialog(activity, null, "下一集", "第2集", cb);
        assertEquals("下一集", text(d, R.id.tv_c1));
        assertEquals("第2集", text(d, R.id.tv_c2));
        // After 5 s of fake time the button label counts down and no callback has fired yet.
        idleFor(5);
        assertTrue(d.getWindow().getDecorView().getWidth() > AppConfig.getScreenWidth() / 2);
        assertEquals("立即去看(10)", text(d, R.id.tv_b1));
        assertTrue(calls.isEmpty());
        // After 10 more seconds the count is gone, the dialog has closed itself and confirm(true)
        // has fired.
        idleFor(10);
        assertEquals("立即去看", text(d, R.id.tv_b1));
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList("confirm true"), calls);
    }

    @Test
    public void webPageGetsTheScriptAfterLoading() {
        Dialog d = DialogUtils.wannengCreak(activity, "http://h/page", "run()");
        WebView web = d.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://h/page", shadow.getLastLoadedUrl());
        // The page gets a JavaScript interface registered under the name jsandroid.
        assertTrue(shadow.getJavascriptInterface("jsandroid") != null);
        shadow.getWebViewClient().onPageFinished(web, "http://h/page");
        // The script is injected only after onPageFinished plus two seconds, as a javascript: URL.
        idleFor(2);
        assertEquals("javascript:run()", shadow.getLastLoadedUrl());
    }

    @Test
    public void invitationCodeRefusesEmptyInput() {
        List<String> codes = new ArrayList<>();
        Dialog d = DialogUtils.invitationCode(activity, codes::add);
        // Empty input only shows a toast and reports nothing.
        click(d, R.id.tv_confirm);
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());
        assertTrue(codes.isEmpty());
        type(d, R.id.tv_content, "AB12");
        click(d, R.id.tv_confirm);
        assertEquals(Arrays.asList("AB12"), codes);
        // A code is reported, but the dialog stays open until the dismiss button is tapped.
        assertTrue(d.isShowing());
        click(d, R.id.tv_dismiss);
        assertFalse(d.isShowing());
    }

    @Test
    public void guideScreensAndAppName() throws Exception {
        Dialog guide = DialogUtils.appDouStoreYinDao(activity);
        // Each of the first three guide images hides itself when tapped and leaves the dialog up;
        // tapping the fourth closes it.
        for (int id : new int[]{R.id.iv_1, R.id.iv_2, R.id.iv_3}) {
            click(guide, id);
            assertEquals(View.GONE, guide.findViewById(id).getVisibility());
            assertTrue(guide.isShowing());
        }
        click(guide, R.id.iv_4);
        assertFalse(guide.isShowing());
        assertEquals("视频工具", DialogUtils.getAppName(activity));
        Dialog dou = DialogUtils.gotoDouLink(activity);
        assertEquals(R.mipmap.logo, shadowOf(dou.findViewById(R.id.iv_left).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dou_logo, shadowOf(dou.findViewById(R.id.iv_right).getBackground()).getCreatedFromResId());
        ImageView gif = dou.findViewById(R.id.iv_venter);
        // The GIF is loaded asynchronously, so the test polls up to 100 times at 50 ms, idling the
        // looper between checks.
        for (int i = 0; i < 100 && !(gif.getDrawable() instanceof GifDrawable); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(gif.getDrawable() instanceof GifDrawable);
    }

    @Test
    public void privacyConsentLinksOpenTheirPages() {
        Dialog d = DialogUtils.privacyDialog(activity, true, cb);
        TextView content = d.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("欢迎使用APP：视频工具\n为了保障"));
        Spanned s = (Spanned) content.getText();
        ClickableSpan[] links = s.getSpans(0, s.length(), ClickableSpan.class);
        // The consent text has seven clickable links. Each must be covered exactly by one colour
        // span with the same bounds, and must read as one of the two document titles.
        assertEquals(7, links.length);
        for (ClickableSpan link : links) {
            int start = s.getSpanStart(link);
            int end = s.getSpanEnd(link);
            ForegroundColorSpan[] colour = s.getSpans(start, end, ForegroundColorSpan.class);
            assertEquals(1, colour.length);
            assertEquals(start, s.getSpanStart(colour[0]));
            assertEquals(end, s.getSpanEnd(colour[0]));
            link.onClick(content);
            boolean agreement = s.subSequence(start, end).toString().equals("《用户协议》");
            assertTrue(agreement || s.subSequence(start, end).toString().equals("《隐私政策》"));
            // Each link opens the agreement or privacy page under API_BASE_URL with the matching
            // title.
            assertWebPage(agreement ? "用户协议" : "隐私政策", AppConfig.API_BASE_URL + (agreement ? "page/agreement" : "page/privacy"));
        }
        links[0].onClick(content);
        // Builds the web page screen from the intent the link started, to check its title, the URL
        // it loads, and a text zoom of 100.
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class,
                assertWebPage("用户协议", AppConfig.API_BASE_URL + "page/agreement")).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(AppConfig.API_BASE_URL + "page/agreement", shadowOf(web).getLastLoadedUrl());
        assertEquals(100, web.getSettings().getTextZoom());
        click(d, R.id.tv_queding);
        assertFalse(d.isShowing());
        click(DialogUtils.privacyDialog(activity, true, cb), R.id.tv_cancel);
        // Confirm reports confirm() and cancel reports cancel(), in that order.
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
    }

    @Test
    public void mobileNetworkPromptsStoreTheirKeys() {
        PreferenceHelper store = PreferenceHelper.ins();
        click(DialogUtils.networkDowloadDialog(activity, true), R.id.tv_cancel);
        // Cancel leaves the download-on-mobile flag unset and confirm sets it; it does not touch
        // the play flag, which only the play prompt sets.
        assertFalse(store.getBooleanShareData("OPERATOR_DOWLOAD", false));
        click(DialogUtils.networkDowloadDialog(activity, true), R.id.tv_queding);
        assertTrue(store.getBooleanShareData("OPERATOR_DOWLOAD", false));
        assertFalse(store.getBooleanShareData("OPERATOR_RAMIND", false));
        click(DialogUtils.networkPlayDialog(activity, true), R.id.tv_queding);
        assertTrue(store.getBooleanShareData("OPERATOR_RAMIND", false));
        // These overloads take a callback and report through it instead.
        click(DialogUtils.networkDowloadDialog(activity, true, cb), R.id.tv_cancel);
        click(DialogUtils.networkDowloadDialog(activity, true, cb), R.id.tv_queding);
        assertEquals(Arrays.asList("cancel", "confirm"), calls);
    }
}
