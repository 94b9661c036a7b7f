package storage;

import android.net.Uri;

import java.io.File;

/**
 * Uri of a local file, for views of the app's own process (RemoteViews bitmaps are decoded from
 * it in this process, so no content provider is needed).
 */
public final class FileUriHelper {

    private FileUriHelper() {
    }

    public static Uri getFileUri(File file) {
        return Uri.fromFile(file);
    }
}
