// Stand-in for PictureSelector (com.luck.picture.lib): reads the device's media, newest first. It asks
// MediaStore; where MediaStore has nothing to give (no provider, or an empty index) it walks the public media
// folders of the external storage instead.
package com.luck.picture.lib.loader;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LocalMediaLoader {
    private static final String[] SCANNED_DIRS = {
            Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MUSIC
    };

    private LocalMediaLoader() {
    }

    /**
     * This stub loads synchronously on the calling thread and returns one flat list. The library's
     * loader instead runs its queries on a background thread and reports albums (LocalMediaFolder
     * groups) through listeners.
     */
    public static ArrayList<LocalMedia> load(Context context, int chooseMode) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        if (chooseMode == SelectMimeType.TYPE_ALL || chooseMode == SelectMimeType.TYPE_IMAGE) {
            query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, chooseMode, result);
        }
        if (chooseMode == SelectMimeType.TYPE_ALL || chooseMode == SelectMimeType.TYPE_VIDEO) {
            query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, chooseMode, result);
        }
        if (chooseMode == SelectMimeType.TYPE_AUDIO) {
            query(resolver, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, chooseMode, result);
        }
        // When MediaStore gives nothing, the stub walks the public DCIM, Pictures, Movies,
        // Download and Music folders itself. The library's loader reads from MediaStore only and
        // has no folder walk.
        if (result.isEmpty()) {
            scanFiles(chooseMode, result);
        }
        result.sort((a, b) -> Long.compare(b.getDateAddedTime(), a.getDateAddedTime()));
        return result;
    }

    private static void query(ContentResolver resolver, Uri uri, boolean timed, int chooseMode, List<LocalMedia> out) {
        List<String> columns = new ArrayList<>();
        columns.add(MediaStore.MediaColumns._ID);
        columns.add(MediaStore.MediaColumns.DATA);
        columns.add(MediaStore.MediaColumns.MIME_TYPE);
        columns.add(MediaStore.MediaColumns.WIDTH);
        columns.add(MediaStore.MediaColumns.HEIGHT);
        columns.add(MediaStore.MediaColumns.SIZE);
        columns.add(MediaStore.MediaColumns.DISPLAY_NAME);
        columns.add(MediaStore.MediaColumns.DATE_ADDED);
        if (timed) {
            columns.add(MediaStore.Video.VideoColumns.DURATION);
        }
        Cursor cursor;
        try {
            cursor = resolver.query(uri, columns.toArray(new String[0]), null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            return;
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String mimeType = cursor.getString(2);
                if (!PictureMimeType.matches(chooseMode, mimeType)) {
                    continue;
                }
                long id = cursor.getLong(0);
                LocalMedia media = new LocalMedia();
                media.setId(id);
                media.setRealPath(cursor.getString(1));
                media.setPath(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? ContentUris.withAppendedId(uri, id).toString() : cursor.getString(1));
                media.setMimeType(mimeType);
                media.setWidth(cursor.getInt(3));
                media.setHeight(cursor.getInt(4));
                media.setSize(cursor.getLong(5));
                media.setFileName(cursor.getString(6));
                media.setDateAddedTime(cursor.getLong(7));
                if (timed) {
                    media.setDuration(cursor.getLong(8));
                }
                out.add(media);
            }
        } finally {
            cursor.close();
        }
    }

    private static void scanFiles(int chooseMode, List<LocalMedia> out) {
        Set<String> seen = new HashSet<>();
        for (String dir : SCANNED_DIRS) {
            scanDir(Environment.getExternalStoragePublicDirectory(dir), chooseMode, out, seen);
        }
    }

    private static void scanDir(File dir, int chooseMode, List<LocalMedia> out, Set<String> seen) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                scanDir(file, chooseMode, out, seen);
                continue;
            }
            String mimeType = PictureMimeType.ofFileName(file.getName());
            if (!PictureMimeType.matches(chooseMode, mimeType) || !seen.add(file.getAbsolutePath())) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setId(-1 - seen.size());
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            media.setMimeType(mimeType);
            media.setFileName(file.getName());
            media.setSize(file.length());
            media.setDateAddedTime(file.lastModified() / 1000);
            if (PictureMimeType.isHasImage(mimeType)) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
                media.setWidth(Math.max(bounds.outWidth, 0));
                media.setHeight(Math.max(bounds.outHeight, 0));
            }
            out.add(media);
        }
    }
}
