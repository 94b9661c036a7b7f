/*
 * Receives ad show and close events; state-change notification defaults to nothing.
 */
package app.ads;

public interface AdCallback  {

    void onAdShow();
    void onAdClose();
    default void onAdStateChanged(boolean isAdShow) {}

}
