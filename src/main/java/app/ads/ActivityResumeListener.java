package app.ads;

import android.app.Activity;

/**
 * ActivityTracker holds these weakly and calls onBackToForeground when an activity resumes while
 * nothing was visible.
 */
public interface ActivityResumeListener {

    /** 当监听生效时，重新回到前台 */
    void onBackToForeground(Activity activity);
}
