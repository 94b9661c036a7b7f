package adsdk;

/**
 * The exposure notice the GDT ad listeners share: the ad has been shown to the user.
 */
public interface AdSdkListener {

    void onADExposure();
}
