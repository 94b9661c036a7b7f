/*
 * Glide target that saves a loaded bitmap to the shared pictures collection as a quality-100 JPEG
 * and reports the result with a toast. It first checks the storage permission. On Android 10 and
 * above it inserts a MediaStore row under Pictures/ and writes through the returned URI. On older
 * systems it writes a file into Pictures/video through a FileProvider URI and then asks the media
 * scanner to index it. An IOException from either path is logged and shown as a failure toast.
 */
package com.bravotor.wallpaper_greenmango.utils;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.ToastHelper;

public final class SaveToGalleryTarget extends SimpleTarget<Bitmap> {

    private final Context context;

    public SaveToGalleryTarget(Context context) {
        this.context = context;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        // A null bitmap is ignored silently, with no toast.
        if (bitmap == null) {
            return;
        }

        // 图片文件（仅旧版本系统使用）
        File file = null;
        try {
            // Both branches require the permission that the download asked for (that of
            // WRITE_EXTERNAL_STORAGE_CODE, READ_MEDIA_IMAGES from Android 13). Without it, only the
            // failure toast is shown.
            if (ContextCompat.checkSelfPermission(context, PermissionCode.WRITE_EXTERNAL_STORAGE_CODE.getPerms()[0]) == PackageManager.PERMISSION_GRANTED) {
                // 获取格式化的时间
                String timeFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                // The MediaStore branch never sets file, so it stays null there; the scan below
                // runs only on the file branch, which does set it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The millisecond time plus Math.round(Math.random() * 1000), a value from 0
                    // to 1000, keeps names apart even for saves in the same millisecond.
                    String name = "downloaded_image" + new Date().getTime() + "_" + Math.round(Math.random() * 1000) + ".jpg";
                    // 创建用于存储图片的Uri
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");
                    // insert returns null when the provider refuses the row, which is handled
                    // below.
                    Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // 准备输出流
                    if (uri == null) {
                        // 提示保存失败
                        ToastHelper.showToast("图片保存失败!");
                        return;
                    } else {
                        // Try-with-resources closes the stream even if compress or flush throws.
                        try (FileOutputStream out = (FileOutputStream) context.getContentResolver().openOutputStream(uri)) {
                            // 将Bitmap压缩到输出流中
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            // 刷新输出流
                            out.flush();
                        }
                    }
                } else {
                    // Android 9 及以下版本，存储到公共目录
                    File path = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), "video");
                    // If the folder is missing and cannot be created, the method returns with no
                    // toast at all.
                    if (!path.exists()) {
                        if (!path.mkdirs()) {
                            Log.d("CameraSample", "failed to create directory");
                            // 创建文件夹失败
                            return;
                        }
                    }
                    // timeFormat has one-second resolution, so two saves in the same second get
                    // the same file name.
                    file = new File(path.getPath() + File.separator + "downloaded_image" + timeFormat + ".jpg");

                    // 文件授权
                    Uri photoURI = FileProvider.getUriForFile(context, "com.bravotor.wallpaper_greenmango.provider", file);
                    // 写入图片文件
                    try (FileOutputStream out = (FileOutputStream) context.getContentResolver().openOutputStream(photoURI)) {
                        // 将Bitmap压缩到输出流中
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        // 刷新输出流
                        out.flush();
                    }
                }

                // Only the file branch needs a scan; a MediaStore insert is already visible to the
                // gallery.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // 通知媒体库更新
                    MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, new EmptyScanListener());
                }
                // 提示保存成功
                ToastHelper.showToast("图片已保存到相册");
            } else {
                // 提示保存失败
                ToastHelper.showToast("没有写入相册权限!");
            }
        } catch (IOException e) {
            // Errors other than IOException are not caught here and reach Glide's caller.
            Log.e("ImageUtil", "Error saving image to gallery", e);
            // 提示保存失败
            ToastHelper.showToast("图片保存失败!");
        }
    }



}
