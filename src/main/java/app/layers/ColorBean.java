/*
 * Holds one color swatch as a color array plus a gradient angle. Equality and hashing go by
 * content, so two beans with equal arrays and the same angle match. LayerImageAdapter draws each
 * bean as a solid or gradient circle.
 */
package app.layers;

import java.util.Arrays;

public final class ColorBean {
    public int[] colors;
    public int angle;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ColorBean)) {
            return false;
        }
        ColorBean other = (ColorBean) object;
        if (this.angle != other.angle) {
            return false;
        }
        // Arrays.equals compares element by element, so separate arrays holding the same colors
        // are equal, and two null arrays are equal too.
        return Arrays.equals(this.colors, other.colors);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For angle 90 and null colors the result is (59 + 90) * 59 + 0 = 8791.
        result = (result * 59 + this.angle) * 59;
        return result + Arrays.hashCode(this.colors);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EditLayersColorView.ColorBean(colors=");
        stringBuilder.append(Arrays.toString(this.colors));
        stringBuilder.append(", angle=");
        stringBuilder.append(this.angle);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public ColorBean() {
    }

    /**
     * Stores the given array reference as is. Angle 0 falls into the left-to-right orientation in
     * LayerImageAdapter.
     */
    public ColorBean(int[] colors) {
        this.colors = colors;
        this.angle = 0;
    }
}
