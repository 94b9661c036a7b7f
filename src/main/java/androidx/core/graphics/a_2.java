package androidx.core.graphics;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The app's calls to platform methods of newer Android versions, kept apart (named after an
 * optimised build, not part of AndroidX Core). Callers check the version first.
 */
public final class a_2 {

    private a_2() {
    }

    /** Android 8+: starts a service that must call startForeground soon after it starts. */
    @TargetApi(Build.VERSION_CODES.O)
    public static ComponentName x(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
