package app.ad;

import android.app.Activity;

/**
 * The target of a type-3 MessageHandler: the activity it works for and whether a message is still
 * pending; any message that arrives clears the flag on that activity's UI thread.
 */
public final class ActivityHelper {
    public Activity activity;
    public volatile boolean pending;
}
