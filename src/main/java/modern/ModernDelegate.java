package modern;

import delegate.Delegate;

/**
 * The delegate for Android 14 (API 34) and later, and for an unknown version.
 */
public class ModernDelegate implements Delegate {

    @Override
    public int maxSdkLevel() {
        return Integer.MAX_VALUE;
    }
}
