/*
 * Glide target whose kind decides what happens to a loaded resource. Kind 0 stores a bitmap on a
 * WallpaperDetailActivity and passes it to a BitmapCallback. Every kind other than 0 and 1 does
 * the same for a ScrollWallpaperHolder and an ImageCallback. Kind 1, set by the Context
 * constructor, copies a downloaded video file into the device gallery and reports the outcome to a
 * ResultCallback. The meaning of owner and payload depends on kind, so the three-argument
 * constructor must pair them with the kind whose branch casts them.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;
import com.bravotor.wallpaper_greenmango.utils.MediaScanCallback;
import com.bravotor.wallpaper_greenmango.utils.ResultCallback;

import app.ads.ToastHelper;
import wallpaper.scroll.ImageCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ResourceReadyTarget extends SimpleTarget {
    public final int kind;
    /**
     * Kind 0: the detail activity; kind 1: the ResultCallback; any other kind: the scroll holder.
     */
    public final Object owner;
    /**
     * Kind 0: a BitmapCallback; kind 1: the Context; any other kind: an ImageCallback.
     */
    public final Object payload;

    public ResourceReadyTarget(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Fixes kind at 1 and stores the context and callback in the slots the video branch reads.
     */
    public ResourceReadyTarget(Context context, ResultCallback callback) {
        this.kind = 1;
        this.payload = context;
        this.owner = callback;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;
                WallpaperDetailActivity activity = (WallpaperDetailActivity) this.owner;
                // The bitmap is stored on the activity before the callback runs, so the callback
                // can already find it there.
                activity.bitmap = bitmap;
                ((BitmapCallback) this.payload).onBitmapLoaded(bitmap);
                return;
            case 1:
                // 将下载好的视频保存到相册
                final File videoFile = (File) resource;
                // A null file ends the call without calling the callback at all.
                if (videoFile != null) {
                    final Context context = (Context) this.payload;
                    ResultCallback callback = (ResultCallback) this.owner;
                    try {
                        // Without the permission that the download asked for (that of
                        // WRITE_EXTERNAL_STORAGE_CODE), failure is reported before any file or row
                        // is created.
                        if (ContextCompat.checkSelfPermission(context, PermissionCode.WRITE_EXTERNAL_STORAGE_CODE.getPerms()[0]) != PackageManager.PERMISSION_GRANTED) {
                            ToastHelper.showToast("没有写入相册权限!");
                            callback.onFailure();
                            return;
                        }

                        // Names have one-second resolution, so two saves in the same second ask for
                        // the same name; the gallery gives the second a free one.
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                        Uri uri;
                        java.io.File outputFile = null;

                        // From API 29 on, a MediaStore video row is inserted under Movies. Its
                        // name is "downloaded_video" followed by the timestamp and ".mp4", and the
                        // returned row URI is what gets written to.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Video.Media.DISPLAY_NAME, "downloaded_video" + timeStamp + ".mp4");
                            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/");

                            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        } else {
                            // Below API 29 the file goes in a "video" folder under the public
                            // Pictures directory, and its content URI comes from the app's
                            // FileProvider authority. If the folder cannot be created, the method
                            // returns without calling the callback.
                            java.io.File dir = new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "video");
                            if (!dir.exists() && !dir.mkdirs()) {
                                Log.d("CameraSample", "failed to create directory");
                                return;
                            }
                            outputFile = new java.io.File(dir.getPath() + java.io.File.separator + "downloaded_video" + timeStamp + ".mp4");
                            uri = FileProvider.getUriForFile(context, "com.bravotor.wallpaper_greenmango.provider", outputFile);
                        }

                        // A null URI, for example from a failed insert, also returns without
                        // calling the callback.
                        if (uri == null) return;

                        try (
                                FileInputStream inputStream = new FileInputStream(videoFile);
                                FileOutputStream outputStream = (FileOutputStream) context.getContentResolver().openOutputStream(uri)
                        ) {
                            // Copies in 1024-byte chunks until read returns -1. For example, a
                            // 2500-byte file takes three reads: 1024, 1024 and 452 bytes.
                            byte[] buffer = new byte[1024];
                            int bytesRead;
                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                            }
                        } catch (IOException e) {
                            // On Android 10 and later the inserted gallery row is removed first.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                context.getContentResolver().delete(uri, null, null);
                            }
                            // Rethrown so that the outer catch shows the failure toast and calls
                            // onFailure.
                            throw e;
                        }

                        // Below API 29 success is reported through MediaScanCallback once the new
                        // file has been scanned; outputFile is set only on that path. From API 29
                        // on, the row already exists in MediaStore, so success is reported right
                        // away.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            MediaScannerConnection.scanFile(context, new String[]{outputFile.toString()}, null, new MediaScanCallback(callback));
                        } else {
                            ToastHelper.showToast("视频已保存到相册");
                            callback.onSuccess();
                        }
                    } catch (IOException e) {
                        Log.e("VideoUtils", "Error saving video to gallery", e);
                        ToastHelper.showToast("视频保存失败!");
                        callback.onFailure();
                    }
                }
                return;
            default:
                // Reached for every kind other than 0 and 1.
                Bitmap bitmap2 = (Bitmap) resource;
                ScrollWallpaperHolder holder = (ScrollWallpaperHolder) this.owner;
                holder.bitmap = bitmap2;
                ((ImageCallback) this.payload).onBitmapReady(bitmap2);
                return;
        }
    }
}
