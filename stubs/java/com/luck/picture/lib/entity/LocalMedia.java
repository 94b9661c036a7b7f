// Stand-in for PictureSelector (com.luck.picture.lib): one picked medium with its paths. The picker fills it
// from MediaStore or from the files it finds; the crop step adds the cut path, the sandbox copy its own path.
package com.luck.picture.lib.entity;

import android.text.TextUtils;

public class LocalMedia {
    private long id;
    private String path;
    private String realPath;
    private String cutPath;
    private String sandboxPath;
    private boolean isCut;
    private String mimeType;
    private String fileName;
    private int width;
    private int height;
    private int cropImageWidth;
    private int cropImageHeight;
    private long size;
    private long duration;
    private long dateAddedTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The medium's location: a content:// URI string from MediaStore (Android 10+), otherwise a file path. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The absolute file path on the device's storage. */
    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    /** The file written by the crop step, or null when the medium was not cropped. */
    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return isCut && !TextUtils.isEmpty(cutPath);
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    /** The copy in the output directory the caller gave the picker, or null when none was given. */
    public String getSandboxPath() {
        return sandboxPath;
    }

    public void setSandboxPath(String sandboxPath) {
        this.sandboxPath = sandboxPath;
    }

    /** The best file to use: the cut file, else the sandbox copy, else the real path, else the path. */
    public String getAvailablePath() {
        if (isCut()) {
            return cutPath;
        }
        if (!TextUtils.isEmpty(sandboxPath)) {
            return sandboxPath;
        }
        if (!TextUtils.isEmpty(realPath)) {
            return realPath;
        }
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCropImageWidth() {
        return cropImageWidth;
    }

    public void setCropImageWidth(int cropImageWidth) {
        this.cropImageWidth = cropImageWidth;
    }

    public int getCropImageHeight() {
        return cropImageHeight;
    }

    public void setCropImageHeight(int cropImageHeight) {
        this.cropImageHeight = cropImageHeight;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** Length in milliseconds for video and audio, 0 for images. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** When the medium was added, in seconds since the epoch. */
    public long getDateAddedTime() {
        return dateAddedTime;
    }

    public void setDateAddedTime(long dateAddedTime) {
        this.dateAddedTime = dateAddedTime;
    }

    @Override
    public String toString() {
        return "LocalMedia{id=" + id + ", path=" + path + ", realPath=" + realPath + ", cutPath=" + cutPath
                + ", sandboxPath=" + sandboxPath + ", mimeType=" + mimeType + "}";
    }
}
