package animation;

import android.graphics.PointF;

import java.util.List;

import value.Keyframe;

/**
 * Animates a point (PointF keyframes) in a straight line from each keyframe's start to its end.
 */
public class PointKeyframeAnimation extends KeyframeAnimation {
    public final int kind;
    private final PointF point = new PointF();

    public PointKeyframeAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        Keyframe keyframe = currentKeyframe();
        PointF start = (PointF) keyframe.startValue;
        if (keyframe.isStatic()) {
            point.set(start.x, start.y);
            return point;
        }
        PointF end = (PointF) keyframe.endValue;
        float t = keyframeProgress();
        point.set(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t);
        return point;
    }
}
