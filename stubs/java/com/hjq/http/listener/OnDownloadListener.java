// Stand-in for the EasyHttp library (com.hjq.http): receives the progress and the end of a download on
// the main thread.
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    /** progress in percent, 0..100; only reported when the server sends a content length. */
    void onDownloadProgressChange(File file, int progress);

    void onDownloadSuccess(File file);

    /** The partly written file has been deleted by then. */
    void onDownloadFail(File file, Throwable throwable);
}
