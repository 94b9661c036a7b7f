package animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

import value.Keyframe;

/**
 * Animates a point along the path through all keyframe points (PointF keyframes): progress is
 * the fraction of the path's length travelled.
 */
public class PathKeyframeAnimation extends KeyframeAnimation {
    private final PointF point = new PointF();
    private final float[] pos = new float[2];

    public PathKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue() {
        Path path = new Path();
        for (int i = 0; i < keyframes.size(); i++) {
            Keyframe keyframe = (Keyframe) keyframes.get(i);
            PointF start = (PointF) keyframe.startValue;
            if (i == 0) {
                path.moveTo(start.x, start.y);
            } else {
                path.lineTo(start.x, start.y);
            }
            if (keyframe.endValue != null) {
                PointF end = (PointF) keyframe.endValue;
                path.lineTo(end.x, end.y);
            }
        }
        PathMeasure measure = new PathMeasure(path, false);
        measure.getPosTan(measure.getLength() * progress, pos, null);
        point.set(pos[0], pos[1]);
        return point;
    }
}
