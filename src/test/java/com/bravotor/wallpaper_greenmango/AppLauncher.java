package com.bravotor.wallpaper_greenmango;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubhost.StandInMediaStore;
import stubhost.StandInWallpaperManager;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: starts the stand-in server on the api.host port, boots the Application from the manifest,
 * launches the manifest's launcher activity, clicks the views named in -Dclick (id names, comma separated,
 * in order, each once it shows in the activity or its dialog), follows each activity the app starts, runs
 * each service it starts, and writes a PNG of each screen to target/launch/; the log and the view tree go
 * to stdout and to target/launch/app.log.
 * Run by `mvn -q test-compile exec:exec@app`; not a *Test, so surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private static final int MAX_SCREENS = 10;
    private static final long QUIET_MILLIS = 15_000;

    public static void main(String[] args) throws Exception {
        new File("target/launch").mkdirs();
        PrintStream log = new PrintStream(new FileOutputStream("target/launch/app.log"), true, "UTF-8");
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                log.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                console.write(b, off, len);
                log.write(b, off, len);
            }
        }, true, "UTF-8"));
        URI host = URI.create(System.getProperty("api.host", "http://127.0.0.1:8080"));
        try {
            StubServer server = StubServer.start(host.getPort(), new File("stubs/server/data"));
            System.out.println("Stand-in server started on " + server.baseUrl());
        } catch (BindException e) {
            System.out.println("Port " + host.getPort() + " is taken: using the server already there");
        }
        Result r = JUnitCore.runClasses(AppLauncher.class);
        r.getFailures().forEach(f -> {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        });
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        grantRequestedPermissions(app);
        // the device's gallery and its media player, which plays each video as a 10-second clip
        Robolectric.setupContentProvider(StandInMediaStore.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launcher intent: " + intent);
        List<String> clicks = new ArrayList<>();
        for (String id : System.getProperty("click", "").split(",")) {
            if (!id.isBlank()) clicks.add(id.trim());
        }
        int screen = 0;
        Dialog shownDialog = null;
        long quietSince = System.currentTimeMillis();
        while (intent != null && screen < MAX_SCREENS) {
            String name = intent.getComponent().getClassName();
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // run the app (its answers come from OkHttp's threads) until it starts another activity or stays quiet
            while (intent == null && System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && dialog != shownDialog) {
                    shownDialog = dialog;
                    snapshot(dialog.getWindow().getDecorView(), ++screen, activity.getClass().getSimpleName() + "-dialog");
                    quietSince = System.currentTimeMillis();
                }
                if (!clicks.isEmpty()) {
                    View view = find(app, clicks.get(0), dialog, activity);
                    if (view != null) {
                        System.out.println("click " + clicks.get(0) + " -> " + view.performClick());
                        clicks.remove(0);
                        quietSince = System.currentTimeMillis();
                    }
                }
                // the device runs each service that the app starts
                Intent service = shadowOf(app).getNextStartedService();
                if (service != null) {
                    System.out.println("Service started: " + service.getComponent().getClassName());
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                            .create().startCommand(0, 1);
                }
                intent = shadowOf(app).getNextStartedActivity();
                if (intent != null && WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(intent.getAction())) {
                    // the system's live wallpaper preview, where the user confirms
                    StandInWallpaperManager.confirmLiveWallpaper(intent);
                    System.out.println("Live wallpaper set: " + StandInWallpaperManager.liveWallpaper());
                    intent = null;
                }
            }
            // the screen as it stands when the app leaves it, or when it stays quiet
            snapshot(activity.getWindow().getDecorView(), ++screen, activity.getClass().getSimpleName());
            quietSince = System.currentTimeMillis();
        }
        System.out.println("The app stayed on its last screen for " + QUIET_MILLIS / 1000 + " s: done.");
    }

    /** The user grants each permission the manifest asks for when the app requests it, exact alarms too. */
    static void grantRequestedPermissions(Application app) throws Exception {
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        List<String> grantable = new ArrayList<>(Arrays.asList(requested));
        // from Android 13 an app of this target is granted no READ/WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            grantable.removeAll(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
        shadowOf(app).grantPermissions(grantable.toArray(new String[0]));
        // exact alarms are a special access that the user turns on in the settings
        ShadowAlarmManager.setCanScheduleExactAlarms(Arrays.asList(requested).contains(Manifest.permission.SCHEDULE_EXACT_ALARM));
    }

    /** The view with that id name in the showing dialog, else in the activity. */
    static View find(Application app, String idName, Dialog dialog, Activity activity) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private static void snapshot(View decor, int screen, String name) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/launch/" + screen + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screen: " + out.getAbsolutePath());
        dump(decor, "");
    }

    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + " " + v.getWidth() + "x" + v.getHeight() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
