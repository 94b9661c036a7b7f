/*
 * Describes one animated layer option: a name, an array of frame URLs, a frame delay and the
 * AnimationDrawable built for it. It provides field-by-field equality, hashing and a descriptive
 * string. LayerAnimationAdapter reads only the drawable.
 */
package app.layers;

import android.graphics.drawable.AnimationDrawable;

import java.util.Arrays;

public final class LayerAnimationBean {
    public String name;
    public String[] urls;
    public int delay;
    public AnimationDrawable animationDrawable;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LayerAnimationBean)) {
            return false;
        }
        LayerAnimationBean other = (LayerAnimationBean) object;
        if (this.delay != other.delay) {
            return false;
        }
        String thisName = this.name;
        String otherName = other.name;
        // Null-safe comparison: two null names are equal, while a null and a non-null name are
        // not.
        boolean differs = thisName == null ? otherName != null : !thisName.equals(otherName);
        if (differs) {
            return false;
        }
        // deepEquals compares the URL arrays element by element and treats two null arrays as
        // equal.
        if (!Arrays.deepEquals(this.urls, other.urls)) {
            return false;
        }
        AnimationDrawable thisDrawable = this.animationDrawable;
        AnimationDrawable otherDrawable = other.animationDrawable;
        if (thisDrawable == null ? otherDrawable != null : !thisDrawable.equals(otherDrawable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null object field contributes 43. For delay 100 with every other field null, the
        // result is ((159 * 59 + 43) * 59 + 0) * 59 + 43 = 32804987.
        int result = (this.delay + 59) * 59;
        String name = this.name;
        result = ((result + (name == null ? 43 : name.hashCode())) * 59 + Arrays.deepHashCode(this.urls)) * 59;
        AnimationDrawable drawable = this.animationDrawable;
        // The drawable's own hashCode is used, matching the equals call on it above.
        int drawableHash = drawable == null ? 43 : drawable.hashCode();
        return result + drawableHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EditLayersImageAnimationView.LayersImageAnimationAdapterBean(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", urls=");
        stringBuilder.append(Arrays.deepToString(this.urls));
        stringBuilder.append(", delay=");
        stringBuilder.append(this.delay);
        stringBuilder.append(", animationDrawable=");
        stringBuilder.append(this.animationDrawable);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
