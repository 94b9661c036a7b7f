package v4;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * The content provider that NotificationHelper.queryCursor reads: the device's shared media files
 * (images, videos and audio of external storage), as listed for the image picker.
 */
public final class ProviderUri {
    public static final Uri CONTENT_URI = MediaStore.Files.getContentUri("external");

    private ProviderUri() {
    }
}
