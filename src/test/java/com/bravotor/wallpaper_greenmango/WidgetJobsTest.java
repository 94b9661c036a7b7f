/*
 * Robolectric tests of the widget tab, my widgets, the home-screen widget providers, the resident
 * service and the ad rules, run against the same test server. startApp drives SplashActivity
 * through the privacy dialog and returns the intent for MainActivity. widgetTab feeds that intent
 * to a new main screen and waits for the server's nine widgets. savedWidget builds a minimal
 * database record that my widgets and the size pickers can list. The database, the key-value flags
 * and the ad state outlive a test in this JVM, so setUp and signOut reset them. texts and
 * itemShowing read the view tree to find an item by its visible text.
 */
package com.bravotor.wallpaper_greenmango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.date.DateUtil;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.data.db.MyAppDatabase;
import com.bravotor.wallpaper_greenmango.data.db.dao.WidgetConfigDAO;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;
import com.bravotor.wallpaper_greenmango.data.net.api.GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO;
import com.bravotor.wallpaper_greenmango.ui.activity.EditWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MyWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.SplashActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.UnlockAdCallback;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget11Activity;
import com.bravotor.wallpaper_greenmango.service.WidgetResidentService;
import com.bravotor.wallpaper_greenmango.ui.dialog.UnlockFailWidgetDialog;
import com.bravotor.wallpaper_greenmango.ui.dialog.UnlockWidgetDialog;
import com.bravotor.wallpaper_greenmango.ui.fragment.MyWidgetListFragment;
import com.bravotor.wallpaper_greenmango.ui.fragment.WidgetFragment;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget11Provider;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;

import adconfig.AdConfigItem;
import app.ads.AdCallback;
import app.ads.AdManagerHolder;
import app.ads.MmkvHolder;
import app.ads.ViewHost;

/**
 * The widget area: the widget tab, my widgets, the home-screen widget, and the ad rules the widget pages rest on
 * (VIP, rewarded unlock, show cap).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetJobsTest {
    /**
     * Assigned fresh in setUp; every intent, shadow and system service in the tests comes from it.
     */
    private Application app;
    /**
     * Set in setUp after the tables are cleared; the tests insert and read records through it.
     */
    private WidgetConfigDAO widgets;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppLauncher.grantRequestedPermissions(app);
        // No saved widget from an earlier test can appear in a list or picker.
        MyAppDatabase.getInstance().clearAllTables();
        signOut();
        // the ad controller outlives a test here, where a new process would start with a new one: no ad is playing
        AdManagerHolder.manager.isAdShowing.set(false);
        widgets = MyAppDatabase.getInstance().getWidgetConfigHelper();
    }

    /**
     * Back to a guest who has not yet agreed to the privacy terms: the key-value store outlives a test in this JVM,
     * where a new install would start empty.
     */
    @After
    public void signOut() {
        MmkvHolder.kvStore.remove("KEY_BASE_USER_TOKEN");
        MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_VIP", false);
        MmkvHolder.kvStore.remove("KEY_BASE_AGREE_AGREEMENT");
    }

    /** The start: privacy consent when asked, the splash chain (which loads the ad config and the user); MainActivity's intent. */
    private Intent startApp() throws Exception {
        // The launch intent comes from the package manager, so the activity a launcher would open
        // is the one tested.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The lambda can only assign through a holder, so the intent found inside it is kept here.
        AtomicReference<Intent> next = new AtomicReference<>();
        // Each poll taps Agree if the consent dialog is showing, then checks for a started
        // activity. The wait ends once one appears, with or without consent being asked.
        TestServer.idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View agree = dialog != null && dialog.isShowing() ? AppLauncher.find(app, "btnAgree", dialog, splash) : null;
            if (agree != null) agree.performClick();
            // getNextStartedActivity removes the intent it returns, so it is stored before the
            // check.
            next.set(shadowOf(app).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(MainActivity.class.getName(), next.get().getComponent().getClassName());
        return next.get();
    }

    /** The widget tab of a main screen, once the rows of all the server's widgets are in its grid. */
    private WidgetFragment widgetTab(Intent mainIntent) throws Exception {
        // The activity is built from the splash chain's intent, so it sees what the splash loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        WidgetFragment tab = null;
        // The last WidgetFragment among the main screen's fragments is taken.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WidgetFragment) tab = (WidgetFragment) f;
        }
        // A final copy is needed for the lambda below.
        WidgetFragment widgetTab = tab;
        // The grid fills from the server, so the wait ends when all nine widgets are listed.
        TestServer.idleUntil(() -> widgetIds(widgetTab).size() == 9);
        return widgetTab;
    }

    private static List<Long> widgetIds(WidgetFragment tab) {
        List<Long> ids = new ArrayList<>();
        for (Object o : tab.adapter.getData()) {
            // Only rows carrying an id are counted, so any row without one is ignored.
            if (((RowsDTO) o).getId() != null) ids.add(((RowsDTO) o).getId());
        }
        return ids;
    }

    private static int adRows(WidgetFragment tab) {
        int ads = 0;
        for (Object o : tab.adapter.getData()) {
            // Rows of item type -1 are counted as ad rows.
            if (((RowsDTO) o).getItemType() == -1) ads++;
        }
        return ads;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown also checks the ancestors' visibility, so hidden text is skipped. The walk is
        // depth first, so texts come in view order.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The item view of the list that shows the text. */
    private static View itemShowing(RecyclerView list, String text) {
        // Only attached children are searched, that is, the items laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The failure message lists every visible text of the list, to show what was there
        // instead.
        throw new AssertionError(text + " is not in the list: " + texts(list));
    }

    /** A saved 1x1 widget, not on the home screen (widget id -1), with no layers: the editor draws nothing for it. */
    private static WidgetConfigDO savedWidget(String name) {
        // The BO half repeats the record's size and ids with empty properties and layers; it is
        // stored below as JSON.
        WidgetConfigBO bo = new WidgetConfigBO();
        bo.setConfigId(101);
        bo.setWidgetName(name);
        bo.setX(1);
        bo.setY(1);
        bo.setWidth(60);
        bo.setHeight(90);
        bo.setProperties(new HashMap<>());
        bo.setLayers(new ArrayList<>());
        bo.setEditLayers(new ArrayList<>());
        WidgetConfigDO record = new WidgetConfigDO();
        // -1 marks a record bound to no home-screen widget.
        record.setWidgetId(-1);
        record.setConfigId(101);
        record.setWidgetName(name);
        record.setX(1);
        record.setY(1);
        record.setWidth(60);
        record.setHeight(90);
        record.setPreviewImgPath("");
        record.setWidgetConfigBO(new Gson().toJson(bo));
        // The VO has no layers, so opening the record draws nothing.
        record.setWidgetConfigVO("{\"layers\":[],\"properties\":{}}");
        record.setCreateTime(System.currentTimeMillis());
        return record;
    }

    @Test
    public void widgetTabListsTheServersCategoriesAndWidgetsAndATapOpensThatWidgetInTheEditor() throws Exception {
        WidgetFragment tab = widgetTab(startApp());

        // The tab titles are the server's categories, in order.
        assertEquals(List.of("时间日期", "天气", "照片文字"), texts(tab.binding.tabWidgetClassify));
        // category by category, as the server files them
        assertEquals(List.of(101L, 102L, 104L, 108L, 103L, 105L, 109L, 106L, 107L), widgetIds(tab));

        itemShowing(tab.binding.rcvWidgetList, "竖版日历").performClick();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(EditWidgetActivity.class.getName(), editor.getComponent().getClassName());
        // The tapped widget is opened by its server id.
        assertEquals(102L, editor.getLongExtra("widgetConfigId", -1));

        // each category's title row opens that category's page
        itemShowing(tab.binding.rcvWidgetList, "时间日期").performClick();
        // A title row starts a page given the category's id, 1 for the first category.
        assertEquals(1L, shadowOf(app).getNextStartedActivity().getLongExtra("classifyId", -1));
    }

    @Test
    public void myWidgetsListsASavedWidgetUnderItsSizeAndATapReopensItInTheEditor() throws Exception {
        // insertRecord returns the new row's id, which the reopened editor must carry.
        long id = widgets.insertRecord(savedWidget("我的时钟"));
        MyWidgetActivity mine = Robolectric.buildActivity(MyWidgetActivity.class).setup().get();
        // The list loads its records off the first frame; idling lets them arrive before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("超小号", texts(mine.binding.tabWidgetClassify).get(0));
        // "f0" is the tag the pager's fragment adapter gives its first page.
        MyWidgetListFragment page = (MyWidgetListFragment) mine.getSupportFragmentManager().findFragmentByTag("f0");
        itemShowing(page.binding.recyclerView, "我的时钟").performClick();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(EditWidgetActivity.class.getName(), editor.getComponent().getClassName());
        // The saved record travels to the editor as a serializable extra, not as a server id.
        assertEquals(id, ((WidgetConfigDO) editor.getSerializableExtra("widgetDO")).getId());
    }

    @Test
    public void homeScreenWidgetWithoutASavedWidgetShowsTheEmptyLayoutWhoseTapOpensTheConfigurePage() throws Exception {
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // No record is bound to this new widget, so the provider draws the empty layout.
        int widgetId = launcher.createWidget(GeneralWidget11Provider.class, R.layout.widget_1_1);

        View widget = launcher.getViewFor(widgetId);
        // The empty layout is recognised by its black20 background.
        assertEquals(app.getColor(R.color.black20), ((ColorDrawable) widget.getBackground()).getColor());
        widget.findViewById(R.id.rootBox).performClick();
        Intent configure = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectWidget11Activity.class.getName(), configure.getComponent().getClassName());
        // The picker receives the home-screen widget's id so that it can bind a record to it.
        assertEquals(widgetId, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    /** The launcher places a widget of the provider at its widget info's layout and opens the info's configure activity. */
    private Intent placeWidget(Class<? extends AppWidgetProvider> provider) throws Exception {
        PackageManager pm = app.getPackageManager();
        // The provider's appwidget-provider XML is read from its receiver's meta-data, as a
        // launcher would read it.
        XmlResourceParser info = pm.getReceiverInfo(new ComponentName(app, provider), PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // The parser first skips to the first start tag, the root element.
        while (info.next() != XmlPullParser.START_TAG) {
            // to <appwidget-provider>
        }
        String android = "http://schemas.android.com/apk/res/android";
        int widgetId = shadowOf(AppWidgetManager.getInstance(app))
                .createWidget(provider, info.getAttributeResourceValue(android, "initialLayout", 0));
        // The configure intent targets the activity named in the info's configure attribute, with
        // the new widget's id.
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, info.getAttributeValue(android, "configure"))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    }

    @Test
    public void placingAWidgetOpensItsSizesPickerWherePickingASavedWidgetBindsIt() throws Exception {
        long id = widgets.insertRecord(savedWidget("我的时钟"));
        Intent configure = placeWidget(GeneralWidget11Provider.class);
        int widgetId = configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        assertEquals(SelectWidget11Activity.class.getName(), configure.getComponent().getClassName());

        // The picker is built from the launcher's configure intent, so it has the widget id to
        // bind.
        SelectWidget11Activity picker = Robolectric.buildActivity(SelectWidget11Activity.class, configure).setup().get();
        itemShowing(picker.binding.recyclerView, "我的时钟").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Picking binds the saved record to the placed widget's id.
        assertEquals(id, (long) widgets.getRecord(widgetId).getId());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // A bound widget is redrawn without the empty layout's black20 background.
        assertNull(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).getBackground()); // no longer the empty widget
    }

    @Test
    public void residentServiceStartedByTheMainScreenShowsItsNotificationAndRefreshesTheWidgetsABoundedNumberOfTimes() throws Exception {
        // the service times its runs to the wall clock's next minute, which the looper's clock here
        // outruns: begin early in a minute, so that no minute's end falls within the test
        while (DateUtil.thisSecond() > 40) {
            Thread.sleep(500);
        }
        // The main screen is built from the splash chain's intent; starting the resident service
        // is part of its setup.
        Robolectric.buildActivity(MainActivity.class, startApp()).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WidgetResidentService.class.getName(), started.getComponent().getClassName());
        // The service is created and started by hand with flags 0 and start id 1, as the system
        // would start it.
        Robolectric.buildService(WidgetResidentService.class, started).create().startCommand(0, 1);

        // The service's notification is posted under id 1.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("建议保留此通知", shadowOf(shown).getContentTitle());
        // a widget update asks the service for fresh device parameters: the refresh asks for none
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, GeneralWidget11Provider.class));
        // The first window may include the answer to the update. The count between the two windows
        // must stay within one turn of the service's own schedule.
        runFor(3);
        long asked = refreshes();
        runFor(3);
        assertTrue(asked > 0);
        assertTrue(refreshes() - asked <= 8); // at most the service's own turn of the minute, 8 broadcasts
    }

    /** The main looper, and the service's thread with it, for that many seconds. */
    private static void runFor(int seconds) throws InterruptedException {
        // Each step advances the looper clock 100 ms and sleeps 20 ms of real time so the
        // service's thread can run. runFor(3) advances 3 s of looper time in about 0.6 s of wall
        // time.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private long refreshes() {
        // getBroadcastIntents keeps every broadcast sent so far, so the count only grows over a
        // test.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> "com.bravotor.wallpaper_greenmango.action.ACTION_REFRESH_DEVICE_PARAMS".equals(sent.getAction())).count();
    }

    private static final class FastLoginAnswer implements OnHttpListener<PostFastLoginApi.PostFastLoginBean> {
        final AtomicReference<String> token = new AtomicReference<>();

        /**
         * The token from a successful answer ends the wait in signIn.
         */
        @Override
        public void onHttpSuccess(@NonNull PostFastLoginApi.PostFastLoginBean result) {
            token.set(result.getToken());
        }

        @Override
        public void onHttpFail(@NonNull Throwable throwable) {
            // A failure also sets the token, so the wait ends. A failed sign-in then surfaces when
            // the test checks for VIP.
            token.set("failed: " + throwable);
        }
    }

    /** One-tap sign-in of the phone number (the stand-in verifier's token for it), the token kept as the app keeps it. */
    private void signIn(String phone) throws Exception {
        FastLoginAnswer answer = new FastLoginAnswer();
        // The request sends the device id stored in the key-value store, empty if none, with the
        // phone number under the local-phone prefix.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PostFastLoginApi(MmkvHolder.kvStore.getString("KEY_BASE_DID", ""), "local-phone:" + phone))
                .request(answer);
        TestServer.idleUntil(() -> answer.token.get() != null);
        // The token is stored under the key the app reads, so the next startApp loads this user.
        MmkvHolder.kvStore.putString("KEY_BASE_USER_TOKEN", answer.token.get());
    }

    @Test
    public void memberGetsNoFeedAdsInTheWidgetGridWhereAGuestGetsThem() throws Exception {
        // As a guest the nine widgets' grid holds one ad row.
        assertEquals(1, adRows(widgetTab(startApp()))); // after every 4 grid lines, title lines too, each line once

        signIn("13800000001"); // the server's lifelong member
        // The app is started again so the splash chain loads the signed-in user and the VIP state.
        WidgetFragment memberTab = widgetTab(startApp());
        assertTrue(MyBaseConfig.isVipUser());
        assertEquals(0, adRows(memberTab));
    }

    @Test
    public void rewardedAdUnlocksAddingToTheHomeScreenOnlyOnceShownAndClosedWithTheReward() throws Exception {
        startApp();
        // Pinning must be reported as supported, or the editor shows no way to the home screen.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        // The editor is opened on a record that is not in the database; it is stored only once
        // unlocked.
        Intent open = new Intent(app, EditWidgetActivity.class).putExtra("widgetDO", savedWidget("我的时钟"));
        EditWidgetActivity editor = Robolectric.buildActivity(EditWidgetActivity.class, open).setup().get();
        assertTrue(editor.binding.llAddToLauncher.isShown()); // a guest's way to the home screen
        TestServer.idleUntil(() -> editor.binding.adBoxBanner.getChildCount() > 0); // and the guest's banner
        assertTrue(editor.binding.adBoxBanner.isShown());

        // A guest's tap asks to unlock with a rewarded ad, in a dialog.
        editor.binding.llAddToLauncher.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof UnlockWidgetDialog && unlock.isShowing());
        // The dialog closes when the ad starts. Nothing is saved while it plays, and the record is
        // saved after the ad closes with the reward.
        TestServer.idleUntil(() -> !unlock.isShowing()); // the ad is playing
        assertTrue(widgets.getRecordSuperSmall().isEmpty());
        TestServer.idleUntil(() -> !widgets.getRecordSuperSmall().isEmpty()); // closed: unlocked, saved for the pin
        assertEquals("我的时钟", widgets.getRecordSuperSmall().get(0).getWidgetName());

        // an ad closed without the reward unlocks nothing and offers to watch again
        UnlockAdCallback skipped = new UnlockAdCallback(editor, null);
        skipped.onAdShow();
        skipped.onAdStateChanged(false);
        skipped.onAdClose();
        assertEquals(1, widgets.getRecordSuperSmall().size());
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnlockFailWidgetDialog);
    }

    /** Records what the ad controller tells its caller. */
    private static final class Shown implements AdCallback {
        /**
         * Counts onAdShow calls.
         */
        int shows;
        /**
         * Counts onAdClose calls.
         */
        int closes;

        @Override
        public void onAdShow() {
            shows++;
        }

        @Override
        public void onAdClose() {
            closes++;
        }
    }

    @Test
    public void eventShownItsMaximumTimesIsNotShownAgain() throws Exception {
        startApp();
        // A bare activity hosts the ad. The event's cap is lowered to one show before either
        // request.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ((AdConfigItem) AdManagerHolder.manager.adConfigs.get("ad_widget_4")).maxShowTimes = 1; // as the server may set it
        // The host gives no container, only an activity, to show the ad in.
        ViewHost host = new ViewHost() {
            @Override
            public ViewGroup getContainer() {
                return null;
            }

            @Override
            public Activity getActivity() {
                return page;
            }
        };
        Shown first = new Shown();
        AdManagerHolder.manager.showAd("ad_widget_4", host, first);
        // The first request plays the ad through to its close, and the controller must no longer
        // report an ad as showing.
        TestServer.idleUntil(() -> first.closes == 1 && !AdManagerHolder.manager.isAdShowing.get());
        assertEquals(1, first.shows);

        Shown second = new Shown();
        AdManagerHolder.manager.showAd("ad_widget_4", host, second);
        // A second of looper time is allowed for any show to happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, second.shows);
        // The capped request shows nothing but still reports a close, so the caller can go on as
        // if the ad had ended.
        assertEquals(1, second.closes);
    }
}
