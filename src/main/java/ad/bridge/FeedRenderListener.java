/*
 * Relays feed ad render outcomes to an AuthCallback. On success it resolves a context, asks the
 * stored feed ad for its feed view and saves that view on the callback before signalling render
 * success.
 */
package ad.bridge;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedRenderListener implements KsFeedAd.AdRenderListener {
    public final AuthCallback container;

    public FeedRenderListener(AuthCallback adapterNative) {
        this.container = adapterNative;
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdRenderListener
    public final void onAdRenderFailed(int i, String str) {
        // Passes null where a view would go, because the failure callback supplies none.
        this.container.notifyRenderFail(null, i, str);
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdRenderListener
    public final void onAdRenderSuccess(final View view) {
        final AuthCallback adapterNative = this.container;
        Context mContext;
        final KsFeedAd ksFeedAd;
        mContext = (Context)adapterNative.contextRef.get();
        // Fall back to the rendered view's context when the stored one is gone
        if(mContext == null && view != null) {
            mContext = view.getContext();
        }
        ksFeedAd = adapterNative.feedAd;
        if(ksFeedAd != null && mContext != null) {
            adapterNative.feedView = ksFeedAd.getFeedView(mContext);
        }
        // Signalled even when no view could be fetched, leaving feedView at its earlier value.
        adapterNative.notifyRenderSuccess(-1.0f, -2.0f);
    }
}
