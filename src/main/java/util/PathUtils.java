package util;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Path helpers for trimmed strokes.
 */
public final class PathUtils {
    /** A shared scratch matrix. */
    public static final Matrix matrix = new Matrix();

    private PathUtils() {
    }

    /**
     * Keeps only the part of path from start to end (fractions of its length), both moved on by
     * offset and wrapping round the end of the path. start 0 and end 1 leave the path whole.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        if (start == 0f && end == 1f) {
            return;
        }
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        if (length == 0f || Math.abs(end - start) >= 1f) {
            return;
        }
        float from = (Math.min(start, end) + offset) * length;
        float to = (Math.max(start, end) + offset) * length;
        from = ((from % length) + length) % length;
        to = ((to % length) + length) % length;
        Path trimmed = new Path();
        if (from <= to) {
            measure.getSegment(from, to, trimmed, true);
        } else {
            measure.getSegment(from, length, trimmed, true);
            measure.getSegment(0f, to, trimmed, true);
        }
        path.set(trimmed);
    }
}
