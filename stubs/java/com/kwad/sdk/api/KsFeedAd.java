// Stand-in for the Kuaishou ad SDK feed ad (com.kwad.sdk.api.KsFeedAd): its view and its render
// listener, used by the app's adapter code (never reached).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {

    View getFeedView(Context context);

    interface AdRenderListener {
        void onAdRenderFailed(int code, String msg);

        void onAdRenderSuccess(View view);
    }
}
