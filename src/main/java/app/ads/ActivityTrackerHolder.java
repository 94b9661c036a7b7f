/*
 * Exposes a shared ActivityTracker instance through a static final field.
 */
package app.ads;

public abstract class ActivityTrackerHolder {

    /*
     * 监听生命周期i
     * */
    public static final ActivityTracker tracker = new ActivityTracker();
}
