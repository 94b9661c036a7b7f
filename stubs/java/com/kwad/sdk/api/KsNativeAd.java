// Stand-in for the Kuaishou ad SDK native ad (com.kwad.sdk.api.KsNativeAd): the video play reports the
// app's adapter code (never reached) sends.
package com.kwad.sdk.api;

public interface KsNativeAd {

    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();
}
