package appstate;

import app.ads.ActivityTrackerHolder;

/**
 * Tells whether the app runs in the background, from the app's activity tracker: no activity of
 * the app is visible.
 */
public class BackgroundChecker {

    public boolean isBackgroundRunning() {
        return ActivityTrackerHolder.tracker.visibleActivity == null;
    }
}
