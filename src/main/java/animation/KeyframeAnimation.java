package animation;

import java.util.List;

import value.Keyframe;

/**
 * Animates a value over a list of keyframes: progress 0..1 is spread evenly over the keyframes,
 * and getValue gives the value at the current progress.
 */
public abstract class KeyframeAnimation {
    public final List keyframes;
    public float progress;

    protected KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
    }

    /** The keyframe the current progress falls in. */
    protected Keyframe currentKeyframe() {
        int count = keyframes.size();
        int index = Math.min(count - 1, (int) (progress * count));
        return (Keyframe) keyframes.get(index);
    }

    /** Progress within the current keyframe, 0..1. */
    protected float keyframeProgress() {
        int count = keyframes.size();
        float scaled = progress * count;
        int index = Math.min(count - 1, (int) scaled);
        return Math.min(1f, scaled - index);
    }

    public abstract Object getValue();

    /** The current value as a float, for keyframes holding numbers. */
    public float getFloatValue() {
        Keyframe keyframe = currentKeyframe();
        float start = ((Number) keyframe.startValue).floatValue();
        if (keyframe.isStatic()) {
            return start;
        }
        float end = ((Number) keyframe.endValue).floatValue();
        return start + (end - start) * keyframeProgress();
    }
}
