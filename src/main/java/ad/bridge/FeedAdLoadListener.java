/*
 * Receives feed ad load results for an AdManager and forwards failures to its callback. On success
 * it wraps the first non-null ad in an ActionClickListener. That listener starts at once, or is
 * posted inside a DelayedTask when the manager's postLoad flag is set.
 */
package ad.bridge;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import task.DelayedTask;

public final class FeedAdLoadListener implements KsLoadManager.FeedAdListener {
    public final AdManager adLoader;

    public FeedAdLoadListener(AdManager adapter) {
        this.adLoader = adapter;
    }

    @Override
    public final void onError(int i, String str) {
        this.adLoader.callback.notifyAdFailed(i, str);
    }

    @Override
    public final void onFeedAdLoad(List<KsFeedAd> list) {
        AdManager kSAdapter = this.adLoader;
        // Null and empty lists fail with the same code, while a list holding only nulls reports
        // nothing at all.
        if (list == null || list.isEmpty()) {
            kSAdapter.callback.notifyAdFailed(80001, "load\u6210\u529f\uff0clist\u4e3a\u7a7a");
            return;
        }

        // Only the first non-null ad is used
        for (KsFeedAd feedAd : list) {
            if (feedAd == null) {
                continue;
            }
            ActionClickListener clickListener = new ActionClickListener(kSAdapter, feedAd, kSAdapter.adContext, kSAdapter.adParams);
            if (kSAdapter.postLoad) {
                TaskUtils.post(new DelayedTask(clickListener, 15));
            } else {
                clickListener.start();
            }
            break;
        }
    }
}
