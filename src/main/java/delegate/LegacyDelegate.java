package delegate;

/**
 * The delegate for Android versions before 14 (API 34).
 */
public class LegacyDelegate implements Delegate {

    @Override
    public int maxSdkLevel() {
        return 33;
    }
}
