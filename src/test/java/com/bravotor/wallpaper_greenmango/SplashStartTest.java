package com.bravotor.wallpaper_greenmango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.SplashActivity;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.ads.MmkvHolder;
import stubserver.StubServer;

/** The start: the launcher's splash, privacy consent, the chain against the server, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void agreeingToPrivacyLeadsToMainScreenAsGuest() throws Exception {
        TestServer.get().route("/app/system/quick-start", call -> StubServer.ok(Map.of("value", "1")));
        try {
            firstLaunch();
        } finally {
            TestServer.get().route("/app/system/quick-start", call -> StubServer.ok(Map.of("value", "0")));
        }
    }

    private static void firstLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLauncher.grantRequestedPermissions(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();

        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        AppLauncher.find(app, "btnAgree", privacy, splash.get()).performClick();

        AtomicReference<Intent> next = new AtomicReference<>();
        TestServer.idleUntil(() -> {
            next.set(shadowOf(app).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(MainActivity.class.getName(), next.get().getComponent().getClassName());
        assertFalse(MmkvHolder.kvStore.getString("KEY_BASE_GUEST_TOKEN", "").isEmpty());
        // coming back to the splash (from its ad or the settings page) doesn't run the start again
        splash.pause().resume();
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(1, ShadowLog.getLogsForTag("BaseSplashActivity").stream().filter(l -> l.msg.startsWith("initVestConfig")).count());
        // quick start is on: the first launch's main screen asks for its cold interstitial and is refused
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next.get()).setup();
        TestServer.idleUntil(() -> ShadowLog.getLogsForTag("d0").stream()
                .anyMatch(l -> l.msg.startsWith("快速启动状态，不展示广告，eventId=ad_widget_5")));
        // turning the phone recreates the main screen: the first launch goes on
        main.recreate();
        assertTrue(MmkvHolder.kvStore.getBoolean("KEY_BASE_FIRST_START", true));
        // closing the main screen ends the first launch: the next one shows ads
        main.get().finish();
        main.pause().stop().destroy();
        assertFalse(MmkvHolder.kvStore.getBoolean("KEY_BASE_FIRST_START", true));
    }
}
