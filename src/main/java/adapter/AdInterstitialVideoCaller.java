package adapter;

/**
 * A GDT full-screen interstitial video as handed to the mediation layer; its events go to caller.
 */
public class AdInterstitialVideoCaller extends AdCallbackWrapper {
}
