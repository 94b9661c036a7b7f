/*
 * Declares ready, progress and finish hooks for a progress listener.
 */
package ui.callback;

public interface ProgressCallback {
    void onReady();
    void onProgress(float percentLeft);
    void onFinish();
}
