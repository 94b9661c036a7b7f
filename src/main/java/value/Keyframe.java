package value;

/**
 * One keyframe of an animated value: the value it starts from and the value it ends at. A keyframe
 * without an end value (or ending where it starts) holds its value still.
 */
public class Keyframe {
    public final Object startValue;
    public final Object endValue;

    public Keyframe(Object startValue, Object endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public boolean isStatic() {
        return endValue == null || endValue.equals(startValue);
    }
}
