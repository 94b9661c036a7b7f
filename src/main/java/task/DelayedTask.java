package task;

import android.view.View;

import java.util.ArrayList;

import ad.bridge.ActionClickListener;
import app.stats.DeviceStatsHelper;

/**
 * A merged Runnable of the app, posted to run later: kind picks its role.
 * <ul>
 * <li>1: the batch upload of stored usage records (DeviceStatsHelper.reportBatchEvents, when it
 * runs on the main thread): sends the target list with DeviceStatsHelper.reportBatch.</li>
 * <li>15: a loaded feed ad of the Kuaishou adapter (FeedAdLoadListener with postLoad): hands the
 * target ActionClickListener's ad to the mediation layer.</li>
 * <li>12: the end of a tap guard (MultiTargetClickListener type 9): the tapped view, disabled at
 * the tap, takes taps again.</li>
 * </ul>
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                DeviceStatsHelper.reportBatch((ArrayList) target);
                break;
            case 15:
                ((ActionClickListener) target).start();
                break;
            case 12:
                ((View) target).setEnabled(true);
                break;
            default:
                break;
        }
    }
}
