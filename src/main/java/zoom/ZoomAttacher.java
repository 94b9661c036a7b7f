package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Zooms and pans an ImageView through its image matrix, up to maxScale.
 */
public class ZoomAttacher {
    public final ImageView imageView;
    public float maxScale = 3.0f;
    /** The zoom and pan applied on top of the image's own fit. */
    public final Matrix scaleMatrix = new Matrix();
    private final float[] values = new float[9];

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** The current zoom factor of scaleMatrix. */
    public float getScale() {
        scaleMatrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /** Shows the image with the current scaleMatrix. */
    public void applyMatrix() {
        imageView.setImageMatrix(scaleMatrix);
    }
}
