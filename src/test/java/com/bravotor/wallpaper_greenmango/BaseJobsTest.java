/*
 * Drives the app's base screens under Robolectric against a local HTTP server reached through
 * TestServer. Each test builds real activities and taps views through click, which performs the
 * click and then advances the main looper 600 ms. It waits on answers from the server with
 * TestServer.idleUntil. Login, VIP and pay state lives in the MMKV store, so setUp clears the
 * listed keys, and tearDown first drains the OkHttp dispatcher behind EasyHttp before clearing
 * them again. Helpers reach the mine tab, the account security page and the phone-code dialog,
 * capture the SMS code from System.out, read toast text, and query the server directly with a
 * token header.
 */
package com.bravotor.wallpaper_greenmango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.dialog.LoginAgreeAgreementDialog;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.wallpaper_greenmango.ui.activity.AccountSecurityActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.FeedbackActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.SettingActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.SplashActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.VipPayActivity;
import com.bravotor.wallpaper_greenmango.ui.dialog.PayRetainDialog;
import com.bravotor.wallpaper_greenmango.ui.fragment.MineFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ads.MmkvHolder;
import stubserver.Account;
import stubserver.StubServer;

/** lib_base jobs: main tabs, the mine tab and phone-code login, feedback, VIP page, settings, splash route. */
@RunWith(RobolectricTestRunner.class)
public class BaseJobsTest {
    /** MMKV keys these tests set or the app writes; the store outlives a test, so they are cleared around each. */
    private static final String[] KEYS = {"KEY_BASE_USER_TOKEN", "KEY_BASE_USER_NAME", "KEY_BASE_USER_PHONE",
            "KEY_BASE_USER_AVATAR", "KEY_BASE_USER_IS_PROMOTION", "KEY_BASE_USER_IS_VIP", "KEY_BASE_USER_IS_VIP_LONG",
            "KEY_BASE_USER_VIP_PACKAGE_ID", "KEY_BASE_USER_VIP_EXPIRATION", "KEY_BASE_DID", "KEY_BASE_LAUNCHER_VIP",
            "KEY_LAST_NOT_PAY_ORDER", "KEY_CLOSE_PAY_RETAIN_LAST_TIME", "KEY_CLOSE_PAY_RETAIN_FREQUENCY",
            "KEY_BASE_AGREE_AGREEMENT"};

    /**
     * Robolectric's application for the current test; it receives the granted permissions and
     * records activities started from application context, which the settings and account tests
     * read back.
     */
    private Application app;

    /**
     * Calls TestServer.get once before the class's tests run, so the server exists before any
     * activity sends a request.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppLauncher.grantRequestedPermissions(app);
        // Keys are cleared before as well as after a test, so a value left by an earlier run or
        // another class cannot change what this test sees.
        clearKeys();
    }

    /** Lets this test's requests answer (and their retries run) first: their callbacks write the same keys. */
    @After
    public void tearDown() throws Exception {
        // The dispatcher of the OkHttpClient held by EasyConfig; its running and queued counts
        // together tell whether any call is still in flight.
        Dispatcher requests = EasyConfig.getInstance().getClient().dispatcher();
        // Three rounds: each waits for the dispatcher to empty, then advances the main looper one
        // second so callbacks posted there run and any retry they schedule gets queued; the next
        // round then waits for that retry as well.
        for (int round = 0; round < 3; round++) {
            TestServer.idleUntil(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Clearing comes only after the drain, so a late callback cannot write a key back after it
        // was removed.
        clearKeys();
    }

    private static void clearKeys() {
        // Goes through the whole list whether or not this test touched a key.
        for (String key : KEYS) {
            MmkvHolder.kvStore.remove(key);
        }
    }

    // ----- jobs -----

    @Test
    public void mainScreenTabsSwitchPages() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // tab views are attached and clickable.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewPageContent);

        // The tab boxes map to pager pages: widget is 0, wallpaper 1, mine 2. Each click also
        // swaps which tab icon is visible.
        click(main.findViewById(R.id.viewWallpaperBox));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivTabWallpaper).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ivTabWidget).getVisibility());

        click(main.findViewById(R.id.viewMineBox));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivTabMine).getVisibility());
        // The free-ad banner is hidden while the mine page is shown.
        assertEquals(View.GONE, main.findViewById(R.id.ivIndexFreeAdBanner).getVisibility());

        click(main.findViewById(R.id.viewWidgetBox));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivTabWidget).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ivTabMine).getVisibility());
    }

    @Test
    public void mineTabShowsGuestWithLoginEntry() throws Exception {
        // The guest label is built from the device id: the expected name ends with the id's last
        // four characters upper-cased, so device-0000abcd gives ABCD.
        MmkvHolder.kvStore.putString("KEY_BASE_DID", "device-0000abcd");
        MainActivity main = openMineTab();

        assertEquals("游客ABCD", text(main, R.id.tvUserName));
        assertEquals("登录", text(main, R.id.tvUserLogin));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvUserLogin).getVisibility());
        assertEquals("开通该VIP,即享免广告特权", text(main, R.id.tvVipContent));
    }

    @Test
    public void phoneCodeLoginStoresUserTokenAndShowsUser() throws Exception {
        String phone = "13911110001";
        MainActivity main = openMineTab();
        Dialog login = openPhoneLogin(main);
        ((EditText) login.findViewById(R.id.etInputPhone)).setText(phone);

        // The code the server actually issued must be entered; a made-up code is refused, as the
        // agreement test below shows.
        String code = smsCodeSentBy(login.findViewById(R.id.tvGetMsgCode), phone);
        ((EditText) login.findViewById(R.id.etInputPhoneCode)).setText(code);
        // Ticking the agreement box first makes the login tap submit at once instead of opening
        // the agreement dialog.
        click(login.findViewById(R.id.ivCheckBox));
        click(login.findViewById(R.id.btnLogin));

        // Waits until the mine tab shows the phone number as the user name; only then are the
        // token and the dialog checked.
        TestServer.idleUntil(() -> phone.equals(text(main, R.id.tvUserName)));
        // The token stored after this login starts with u-, the same form the other tests register
        // with the server.
        assertTrue(MyBaseConfig.getUserToken().startsWith("u-"));
        assertFalse(login.isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.tvUserLogin).getVisibility());
    }

    @Test
    public void feedbackIsSubmittedAndThanked() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etInputFeedInfo)).setText("壁纸分类太少");
        ((EditText) feedback.findViewById(R.id.etInputPhone)).setText("13911110002");

        // Submission is asynchronous: the thank-you dialog appears only after the server answers,
        // hence the wait on the latest dialog.
        click(feedback.findViewById(R.id.btnSubmit));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("非常感谢您的反馈与支持", ((TextView) thanks.findViewById(R.id.tvInfoContent)).getText().toString());

        // The dialog's right button both closes it and finishes the feedback screen.
        click(thanks.findViewById(R.id.btnRight));
        assertFalse(thanks.isShowing());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void vipPageListsServerItemsAndCancelledAlipayLeavesUserNotVip() throws Exception {
        // The token is registered with the server as an account for this phone and stored locally,
        // so the VIP page runs as that signed-in user.
        String token = "u-base-jobs-vip";
        TestServer.get().tokens.put(token, new Account(null, "13911110003"));
        MmkvHolder.kvStore.putString("KEY_BASE_USER_TOKEN", token);
        VipPayActivity vip = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        RecyclerView items = vip.findViewById(R.id.rcvVipItemList);
        // The items come from the server; three are expected, and the first is selected by
        // default.
        TestServer.idleUntil(() -> items.getAdapter().getItemCount() == 3);
        // An extra idle lets the RecyclerView lay out its children before getChildAt(0) is read.
        idle();
        assertEquals("终身会员", ((TextView) items.getChildAt(0).findViewById(R.id.tvVipItemTitle)).getText().toString());
        assertEquals(0, vip.vipItemAdapter.selectedPosition);

        // With Alipay chosen, submitting starts the payment; a PayTask log line ending in 6001 is
        // the result this test waits for, and the page then empties orderId.
        click(vip.findViewById(R.id.linearPayTypeAliPay));
        click(vip.findViewById(R.id.btnSubmit));
        TestServer.idleUntil(() -> ShadowLog.getLogsForTag("PayTask").stream().anyMatch(l -> l.msg.endsWith("6001")));
        TestServer.idleUntil(() -> vip.orderId.isEmpty());

        // Reads the order list straight from the server with the same token: the first row must
        // carry goods id 1, the first item's, and order status 101.
        JsonObject order = JsonParser.parseString(serverGet("/app/pay/order-list", token)).getAsJsonObject()
                .getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals(1, order.get("goodsId").getAsInt());
        assertEquals(101, order.get("orderStatus").getAsInt());
        assertFalse(MyBaseConfig.isVipUser());
        assertFalse(vip.isFinishing());

        // leaving offers the retain dialog, drawn at its layout's width
        vip.onBackPressed();
        idle();
        // Width in pixels must equal 300 dp at the test display's density, rounded: 300 px at
        // density 1.0, 600 px at 2.0.
        View retain = ((PayRetainDialog) ShadowDialog.getLatestDialog()).binding.getRoot();
        assertEquals(Math.round(300 * app.getResources().getDisplayMetrics().density), retain.getWidth());
    }

    @Test
    public void settingsAgreementRowsOpenProtectionPages() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Both agreement pages live under the API host's /protection path; only the type parameter
        // tells them apart, and more parameters follow the ampersand.
        String protection = TestServer.get().baseUrl() + "/protection";

        click(settings.findViewById(R.id.linearUserAgreement));
        // getNextStartedActivity removes the intent it returns, so the second call yields the
        // privacy page's intent, not the agreement's again.
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("url").startsWith(protection + "?type=1&"));

        click(settings.findViewById(R.id.linearPrivacyPolicy));
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").startsWith(protection + "?type=0&"));
    }

    @Test
    public void signedInUserLogsOutFromAccountSecurityAndTheMineTabOffersLoginAgain() throws Exception {
        AccountSecurityActivity security = openAccountSecurity("u-base-jobs-logout", "13911110004");
        click(security.findViewById(R.id.tvLogout));
        // Confirms the logout prompt with its right button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnRight));

        // Logout empties the stored token and starts MainActivity.
        assertEquals("", MyBaseConfig.getUserToken());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A freshly built main screen then offers the login entry again.
        assertEquals(View.VISIBLE, openMineTab().findViewById(R.id.tvUserLogin).getVisibility());
    }

    @Test
    public void destroyedAccountsTokenIsRefusedByTheServer() throws Exception {
        String token = "u-base-jobs-destroy";
        AccountSecurityActivity security = openAccountSecurity(token, "13911110006");
        click(security.findViewById(R.id.linearCancelAccount));
        // Confirms the cancellation prompt; the token is emptied only once the server has
        // answered, hence the wait.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnRight));

        TestServer.idleUntil(() -> MyBaseConfig.getUserToken().isEmpty());
        assertEquals("注销成功", lastToast());
        // Asking the server directly with the old token now returns code 401 in the JSON body.
        assertEquals(401, JsonParser.parseString(serverGet("/app/user/info", token)).getAsJsonObject().get("code").getAsInt());
    }

    // ----- rules -----

    @Test
    public void splashRoutesNonVipToVipPageWhenLauncherVipIsSet() {
        // With the launcher-VIP flag set and no VIP flag, the splash sends the user to the VIP
        // page, tags the intent with srcPage and finishes itself.
        MmkvHolder.kvStore.putBoolean("KEY_BASE_LAUNCHER_VIP", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // create() alone does not reach the routing step, so loadSplashAd is called directly.
        splash.loadSplashAd();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VipPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("srcPage"));
        assertTrue(splash.isFinishing());

        // Once the user is flagged VIP, the same launcher flag no longer applies and the splash
        // routes to MainActivity.
        MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_VIP", true);
        SplashActivity vipSplash = Robolectric.buildActivity(SplashActivity.class).create().get();
        vipSplash.loadSplashAd();
        assertEquals(MainActivity.class.getName(),
                shadowOf(vipSplash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staleUserTokenIsClearedWhenUserInfoAnswers401() throws Exception {
        // The server doesn't know this token, so the user-info request made when the main screen
        // is built answers 401 and the stored token is emptied; the test passes once it is empty.
        MmkvHolder.kvStore.putString("KEY_BASE_USER_TOKEN", "u-no-longer-valid");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.idleUntil(() -> MyBaseConfig.getUserToken().isEmpty());
    }

    @Test
    public void signedInUserStaysSignedInWhileUserInfoGetsNoAnswer() throws Exception {
        TestServer.get().tokens.put("u-offline", new Account(null, "13911110006"));
        MmkvHolder.kvStore.putString("KEY_BASE_USER_TOKEN", "u-offline");
        MmkvHolder.kvStore.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
        AtomicInteger asked = new AtomicInteger();
        // Replaces the user-info route with one that counts calls and throws, so every ask fails
        // with an I/O error rather than an HTTP status; the old route is kept and restored in
        // finally so later tests get answers again.
        StubServer.Api info = TestServer.get().route("/app/user/info", call -> {
            asked.incrementAndGet();
            throw new IOException("connection dropped");
        });
        try {
            // the start asks again and again, then the mine tab asks three times
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            // At least three failed asks must happen during start-up before the splash is torn
            // down.
            TestServer.idleUntil(() -> asked.get() >= 3);
            splash.pause().stop().destroy();
            assertEquals("u-offline", MyBaseConfig.getUserToken());
            // Counting from this mark means only the mine tab's own asks make up the next three.
            int before = asked.get();
            openMineTab();
            TestServer.idleUntil(() -> asked.get() >= before + 3);
        } finally {
            TestServer.get().route("/app/user/info", info);
        }
        // A request that gets no answer, unlike a 401, leaves the token stored.
        assertEquals("u-offline", MyBaseConfig.getUserToken());
    }

    @Test
    public void phoneLoginAsksForAgreementAndKeepsDialogOnServerRefusal() throws Exception {
        MainActivity main = openMineTab();
        PhoneCodeLoginDialog login = openPhoneLogin(main);
        ((EditText) login.findViewById(R.id.etInputPhone)).setText("13911110004");
        ((EditText) login.findViewById(R.id.etInputPhoneCode)).setText("000000");

        // The agreement box is left unticked, so the login tap opens LoginAgreeAgreementDialog
        // instead of submitting.
        click(login.findViewById(R.id.btnLogin));
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree instanceof LoginAgreeAgreementDialog && agree.isShowing());

        // agreeing there ticks the box and logs in, but no code was sent to this phone
        click(agree.findViewById(R.id.btnRight));
        assertTrue(login.agreed);
        // The server refuses code 000000 because no code was requested for this phone, and the
        // refusal reaches the user as a toast.
        TestServer.idleUntil(() -> "验证码已失效，请重新获取".equals(lastToast()));
        // The dialog stays open and no token is saved.
        assertTrue(login.isShowing());
        assertEquals("", MyBaseConfig.getUserToken());
    }

    @Test
    public void feedbackWithoutContentOrPhoneIsRefused() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etInputFeedInfo)).setText("   ");
        ((EditText) feedback.findViewById(R.id.etInputPhone)).setText("13911110005");
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("反馈内容不得为空", lastToast());

        ((EditText) feedback.findViewById(R.id.etInputFeedInfo)).setText("内容");
        ((EditText) feedback.findViewById(R.id.etInputPhone)).setText("");
        idle(); // past the repeated-tap filter
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("手机号不得为空", lastToast());
        // Neither refused submission showed a dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    // ----- helpers -----

    private static void idle() {
        // Advances the main looper 600 ms, running posted and delayed work due within that time;
        // this also outlasts the repeated-tap filter that the feedback test has to wait out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void click(View view) {
        // performClick returns false when the view has no click listener, so a tap on an unwired
        // view fails the test at once.
        assertTrue(view.performClick());
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The main screen on its mine page. Jumps there without the tab's smooth scroll: under Robolectric that scroll
     * now and then never settles, and the pager resumes the page only once it has (the tab click is tested above).
     */
    private MainActivity openMineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.viewPageContent)).setCurrentItem(2, false);
        // The fragment must be present and resumed; the pager resumes the page only after it has
        // settled on it.
        TestServer.idleUntil(() -> mineFragment(main) != null && mineFragment(main).isResumed());
        return main;
    }

    private static MineFragment mineFragment(MainActivity main) {
        // Returns the first MineFragment among the activity's fragments, or null before the pager
        // has created it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        return null;
    }

    /** Settings' account security page, reached as a user signed in with that token (known to the server) reaches it. */
    private AccountSecurityActivity openAccountSecurity(String token, String phone) throws Exception {
        TestServer.get().tokens.put(token, new Account(null, phone));
        MmkvHolder.kvStore.putString("KEY_BASE_USER_TOKEN", token);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.linearAccountSecurity));
        // The row starts AccountSecurityActivity by intent; that intent is replayed to build the
        // page with the same extras.
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AccountSecurityActivity.class, next).setup().get();
    }

    /** Taps the mine tab's login entry: one-tap login is unavailable here, so the phone-code dialog opens. */
    private PhoneCodeLoginDialog openPhoneLogin(MainActivity main) throws Exception {
        // Waits for the mine fragment's autoRefresh flag to drop before tapping the login entry.
        TestServer.idleUntil(() -> !mineFragment(main).autoRefresh);
        click(main.findViewById(R.id.tvUserLogin));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PhoneCodeLoginDialog && dialog.isShowing());
        return (PhoneCodeLoginDialog) dialog;
    }

    /** Taps "get code" and reads the code the stand-in server prints instead of sending an SMS. */
    private static String smsCodeSentBy(View getCode, String phone) throws Exception {
        // Matches the printed line for this phone; the digit group is the code.
        Pattern line = Pattern.compile("SMS code for " + phone + " is (\\d+)");
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Tees System.out: each byte goes to the original stream and to the buffer, with autoflush
        // on; write is synchronized so both targets receive the bytes in the same order.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                out.write(b);
                captured.write(b);
            }
        }, true, "UTF-8"));
        AtomicReference<String> code = new AtomicReference<>();
        try {
            click(getCode);
            TestServer.idleUntil(() -> {
                // The whole buffer is decoded and searched on each check, so a line written in
                // several pieces is still found once it is complete.
                Matcher m = line.matcher(new String(captured.toByteArray(), StandardCharsets.UTF_8));
                if (m.find()) code.set(m.group(1));
                return code.get() != null;
            });
        } finally {
            // System.out is restored even when the wait fails, so later output doesn't keep
            // filling this buffer.
            System.setOut(out);
        }
        return code.get();
    }

    private static String lastToast() {
        // Toast text is read from the toast's view; the result is null when no toast has been
        // shown.
        return ShadowToast.getLatestToast() == null ? null : firstText(ShadowToast.getLatestToast().getView());
    }

    /**
     * Depth-first search for text: a TextView is returned as is, even if empty, while a group
     * skips children whose text is null or empty; null when nothing is found.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) return text;
            }
        }
        return null;
    }

    private static String serverGet(String path, String token) throws Exception {
        // Plain GET with the token as the authorization header, outside the app's HTTP client;
        // getInputStream throws on an HTTP error status, so a 401 can only be read here when it
        // comes inside the JSON body.
        HttpURLConnection http = (HttpURLConnection) new URL(TestServer.get().baseUrl() + path).openConnection();
        http.setRequestProperty("authorization", token);
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
