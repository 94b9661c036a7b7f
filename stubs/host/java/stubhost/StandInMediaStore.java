package stubhost;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's media store, the gallery's provider (authority "media"), which the host lacks;
 * the start and the tests register it with Robolectric.setupContentProvider. An inserted image or video
 * gets a row and an empty file under the device's shared storage, at the row's relative path and display
 * name; the app writes the file through openFile, and query lists the rows under a collection's uri.
 */
public class StandInMediaStore extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DATA};
    private final List<Object[]> rows = new ArrayList<>();
    private final List<Uri> uris = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri collection, ContentValues values) {
        String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File file = new File(new File(Environment.getExternalStorageDirectory(), relativePath == null ? "" : relativePath),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            file.getParentFile().mkdirs();
            if (!file.createNewFile()) {
                return null;
            }
        } catch (java.io.IOException e) {
            return null;
        }
        long id = rows.size() + 1;
        rows.add(new Object[]{id, file.getName(), values.getAsString(MediaStore.MediaColumns.MIME_TYPE), relativePath,
                file.getAbsolutePath()});
        Uri uri = ContentUris.withAppendedId(collection, id);
        uris.add(uri);
        return uri;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int row = uris.indexOf(uri);
        if (row < 0) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File((String) rows.get(row)[4]), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (int i = 0; i < rows.size(); i++) {
            if ((uris.get(i) + "/").startsWith(uri + "/")) {
                cursor.addRow(rows.get(i));
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int row = uris.indexOf(uri);
        return row < 0 ? null : (String) rows.get(row)[2];
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
