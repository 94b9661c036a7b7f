// Stand-in for PictureSelector (com.luck.picture.lib): MIME type checks used by the gallery and the crop step.
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isHasAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio");
    }

    /** The MIME type for a file name by its extension, or null for a file the gallery does not list. */
    public static String ofFileName(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        switch (name.substring(dot + 1).toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "webp":
                return "image/webp";
            case "gif":
                return "image/gif";
            case "bmp":
                return "image/bmp";
            case "heic":
                return "image/heic";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "webm":
                return "video/webm";
            case "mkv":
                return "video/x-matroska";
            case "mp3":
                return "audio/mpeg";
            case "m4a":
                return "audio/mp4";
            case "aac":
                return "audio/aac";
            case "wav":
                return "audio/x-wav";
            case "ogg":
                return "audio/ogg";
            case "amr":
                return "audio/amr";
            default:
                return null;
        }
    }

    /** Whether a medium of this MIME type is listed for the chooseMode (see SelectMimeType). */
    public static boolean matches(int chooseMode, String mimeType) {
        switch (chooseMode) {
            case SelectMimeType.TYPE_IMAGE:
                return isHasImage(mimeType);
            case SelectMimeType.TYPE_VIDEO:
                return isHasVideo(mimeType);
            case SelectMimeType.TYPE_AUDIO:
                return isHasAudio(mimeType);
            default:
                return isHasImage(mimeType) || isHasVideo(mimeType);
        }
    }
}
