package com.bravotor.lib_base.config;

/**
 * Ad formats the server config names in GetAdConfigApi's "type" field; the ad controller picks its
 * load path by it.
 */
public enum AdTypeEnum {
    /** Express banner in a container. */
    banner,
    /** One splash ad in a container. */
    splash,
    /** Two splash ads loaded together, shown one after the other. */
    multipleSplash,
    /** One full-screen (interstitial) video. */
    interaction,
    /** Two full-screen videos loaded together, shown one after the other. */
    multipleInteraction,
    /** Feed (list) ads, loaded by the caller through loadFeedAd. */
    infoFlow,
    /** Rewarded video. */
    reward
}
