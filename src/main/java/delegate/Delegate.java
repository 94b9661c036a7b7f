package delegate;

/**
 * The version-specific part of a feature, chosen once for the running Android version by a
 * BaseDelegateFactory.
 */
public interface Delegate {

    /** The highest Android API level this delegate is meant for (Integer.MAX_VALUE: no limit). */
    int maxSdkLevel();
}
