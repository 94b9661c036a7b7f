// Stand-in for the device's wallpaper service, registered as a Robolectric shadow in robolectric.properties
// (Robolectric's own WallpaperManager shadow names a class the SDK 35 jar lacks, so WallpaperManager can't
// load with it). It keeps the image set for the home screen and for the lock screen, and the live wallpaper
// component; it clears them; each change sends the changed-wallpaper broadcast. A live wallpaper runs as the
// system runs it: its service is created, its engine gets a surface and is shown.
package stubhost;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

@Implements(WallpaperManager.class)
public class StandInWallpaperManager {
    private static final Map<Integer, Bitmap> images = new HashMap<>();
    private static ComponentName liveWallpaper;
    private static WallpaperService.Engine liveEngine;
    private static int lastWallpaperId;

    @Implementation
    protected int setBitmap(Bitmap image, Rect visibleCropHint, boolean allowBackup, int which) {
        for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
            if ((which & flag) != 0) {
                images.put(flag, image);
            }
        }
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            stopLiveWallpaper();
        }
        changed();
        return ++lastWallpaperId;
    }

    @Implementation
    protected void clear() {
        images.clear();
        stopLiveWallpaper();
        changed();
    }

    @Implementation
    protected boolean setWallpaperComponent(ComponentName name) {
        stopLiveWallpaper();
        images.remove(WallpaperManager.FLAG_SYSTEM);
        liveWallpaper = name;
        Class<? extends WallpaperService> type;
        try {
            type = Class.forName(name.getClassName()).asSubclass(WallpaperService.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no wallpaper service " + name, e);
        }
        SurfaceHolder surface = new SurfaceView(RuntimeEnvironment.getApplication()).getHolder();
        liveEngine = Robolectric.setupService(type).onCreateEngine();
        liveEngine.onCreate(surface);
        liveEngine.onSurfaceCreated(surface);
        ReflectionHelpers.setField(liveEngine, "mReportedVisible", true);
        liveEngine.onVisibilityChanged(true);
        changed();
        return true;
    }

    /** The system's live wallpaper preview, confirmed by the user: sets the component that the app's intent names. */
    public static void confirmLiveWallpaper(Intent intent) {
        ComponentName name = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setWallpaperComponent(name);
    }

    /** The image shown on the home screen (FLAG_SYSTEM) or the lock screen (FLAG_LOCK), or null. */
    public static Bitmap image(int flag) {
        return images.get(flag);
    }

    /** The live wallpaper's component and running engine, or null. */
    public static ComponentName liveWallpaper() {
        return liveWallpaper;
    }

    public static WallpaperService.Engine liveEngine() {
        return liveEngine;
    }

    private static void stopLiveWallpaper() {
        if (liveEngine != null) {
            liveEngine.onDestroy();
        }
        liveEngine = null;
        liveWallpaper = null;
    }

    private static void changed() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Resetter
    public static void reset() {
        images.clear();
        liveWallpaper = null;
        liveEngine = null;
        lastWallpaperId = 0;
    }
}
