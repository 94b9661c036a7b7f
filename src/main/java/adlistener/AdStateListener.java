package adlistener;

/**
 * Told when a page of the full-screen media preview is tapped.
 */
public interface AdStateListener {

    void onPreviewTap();
}
