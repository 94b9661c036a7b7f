package app.ads;

import android.app.Activity;

/**
 * ActivityTracker holds these weakly and calls onResume2 when an activity resumes while nothing
 * was visible.
 */
public interface ActivityResumeListener {

    /** 当监听生效时，重新回到前台 */
    void onResume2(Activity activity);
}
