package com.bravotor.wallpaper_greenmango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.SplashActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.MmkvHolder;

/** The start: the launcher's splash, privacy consent, the chain against the server, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void agreeingToPrivacyLeadsToMainScreenAsGuest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLauncher.grantRequestedPermissions(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        AppLauncher.find(app, "btnAgree", privacy, splash).performClick();

        AtomicReference<Intent> next = new AtomicReference<>();
        TestServer.idleUntil(() -> {
            next.set(shadowOf(app).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(MainActivity.class.getName(), next.get().getComponent().getClassName());
        assertFalse(MmkvHolder.kvStore.getString("KEY_BASE_GUEST_TOKEN", "").isEmpty());
        // the main screen ends the first start: quick start no longer keeps ads off
        Robolectric.buildActivity(MainActivity.class, next.get()).setup();
        assertFalse(MmkvHolder.kvStore.getBoolean("KEY_BASE_FIRST_START", true));
    }
}
