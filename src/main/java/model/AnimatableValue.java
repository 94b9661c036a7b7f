package model;

import animation.KeyframeAnimation;

/**
 * A value given by keyframes that can build the animation that plays it.
 */
public interface AnimatableValue {

    KeyframeAnimation buildAdapter();

    /** True when the value never changes (a single still keyframe). */
    boolean hasSingleAd();
}
