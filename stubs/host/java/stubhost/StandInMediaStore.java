// Stand-in for the device's media store, the gallery's provider (authority "media"), which the host lacks;
// the start and the tests register it with Robolectric.setupContentProvider. An inserted image or video
// gets a row and an empty file under the device's shared storage, at the row's relative path and display
// name (a free one when that is taken); the app writes the file through openFile, and query lists the rows
// under a collection's uri.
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
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInMediaStore extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DATA};
    /** Each row under its own uri (its collection's uri and its id), in insertion order. */
    private final Map<Uri, Object[]> rows = new LinkedHashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri collection, ContentValues values) {
        String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File dir = new File(Environment.getExternalStorageDirectory(), relativePath == null ? "" : relativePath);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File file = new File(dir, name);
        // a taken name gets a free one, "name (1).ext", as a device's gallery does
        int dot = name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.');
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
        }
        try {
            file.getParentFile().mkdirs();
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        long id = rows.size() + 1;
        Uri uri = ContentUris.withAppendedId(collection, id);
        rows.put(uri, new Object[]{id, file.getName(), values.getAsString(MediaStore.MediaColumns.MIME_TYPE), relativePath,
                file.getAbsolutePath()});
        return uri;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Object[] row = rows.get(uri);
        if (row == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File((String) row[4]), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Map.Entry<Uri, Object[]> row : rows.entrySet()) {
            if ((row.getKey() + "/").startsWith(uri + "/")) {
                cursor.addRow(row.getValue());
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        Object[] row = rows.get(uri);
        return row == null ? null : (String) row[2];
    }

    /** The app neither changes nor deletes gallery rows: nothing is changed. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
