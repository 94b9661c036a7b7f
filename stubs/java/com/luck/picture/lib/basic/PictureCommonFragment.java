// Stand-in for PictureSelector (com.luck.picture.lib): the base of the gallery screen. It holds the session's
// options and picks, and ends the session: cancel (back), or confirm, which copies the picks into the sandbox
// directory when one is set, runs the app's crop engine on each picked image in turn, and hands the list to the
// app's OnResultCallbackListener.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public abstract class PictureCommonFragment extends Fragment {
    private static final String LOG_TAG = "PictureSelector";

    protected PictureSelectionConfig config;
    /** The user's picks, in pick order. */
    protected final ArrayList<LocalMedia> selectedResult = new ArrayList<>();
    private ArrayList<LocalMedia> cropQueue;
    private int cropIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = PictureSelectionConfig.getCurrent();
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onKeyBackFragmentFinish();
            }
        });
    }

    /** Cancels the session: the gallery closes and the listener gets onCancel. */
    public void onKeyBackFragmentFinish() {
        OnResultCallbackListener<LocalMedia> listener = config == null ? null : config.resultListener;
        closeSelector();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /** Confirms the picks: sandbox copy, crop (when an engine is set), then the result. */
    public void dispatchTransformResult() {
        ArrayList<LocalMedia> result = new ArrayList<>(selectedResult);
        if (!TextUtils.isEmpty(config.sandboxDir)) {
            for (LocalMedia media : result) {
                copyToSandbox(media);
            }
        }
        if (config.cropFileEngine == null) {
            onResultEvent(result);
            return;
        }
        cropQueue = result;
        cropIndex = -1;
        startNextCrop();
    }

    private void startNextCrop() {
        do {
            cropIndex++;
        } while (cropIndex < cropQueue.size() && !PictureMimeType.isHasImage(cropQueue.get(cropIndex).getMimeType()));
        if (cropIndex >= cropQueue.size()) {
            ArrayList<LocalMedia> result = cropQueue;
            cropQueue = null;
            onResultEvent(result);
            return;
        }
        LocalMedia media = cropQueue.get(cropIndex);
        String source = TextUtils.isEmpty(media.getSandboxPath()) ? media.getPath() : media.getSandboxPath();
        Context context = requireContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File destination = new File(dir, "CROP_" + System.currentTimeMillis() + ".jpg");
        ArrayList<String> dataSource = new ArrayList<>();
        for (LocalMedia item : cropQueue) {
            dataSource.add(item.getPath());
        }
        config.cropFileEngine.onStartCrop(this, toUri(source), Uri.fromFile(destination), dataSource, UCrop.REQUEST_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != UCrop.REQUEST_CROP || cropQueue == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && UCrop.getOutput(data) != null) {
            Uri output = UCrop.getOutput(data);
            LocalMedia media = cropQueue.get(cropIndex);
            media.setCutPath("file".equals(output.getScheme()) ? output.getPath() : output.toString());
            media.setCut(true);
            media.setCropImageWidth(UCrop.getOutputImageWidth(data));
            media.setCropImageHeight(UCrop.getOutputImageHeight(data));
            startNextCrop();
            return;
        }
        // A cancelled or failed crop leaves the user in the gallery with the picks kept.
        cropQueue = null;
        if (resultCode == UCrop.RESULT_ERROR && data != null && UCrop.getError(data) != null) {
            Toast.makeText(requireContext(), "裁剪失败: " + UCrop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Ends the session with the given media. */
    protected void onResultEvent(ArrayList<LocalMedia> result) {
        OnResultCallbackListener<LocalMedia> listener = config.resultListener;
        closeSelector();
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /** Removes the gallery from its activity and ends the session. */
    protected void closeSelector() {
        if (config != null && PictureSelectionConfig.getCurrent() == config) {
            PictureSelectionConfig.setCurrent(null);
        }
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private void copyToSandbox(LocalMedia media) {
        String name = TextUtils.isEmpty(media.getFileName()) ? "media_" + Math.abs(media.getId()) : media.getFileName();
        File dir = new File(config.sandboxDir);
        File target = new File(dir, name);
        dir.mkdirs();
        try (InputStream in = openSource(media.getPath()); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            media.setSandboxPath(target.getAbsolutePath());
        } catch (IOException | RuntimeException e) {
            Log.w(LOG_TAG, "copy to " + target + " failed", e);
        }
    }

    private InputStream openSource(String path) throws IOException {
        if (path.startsWith("content://")) {
            InputStream in = requireContext().getContentResolver().openInputStream(Uri.parse(path));
            if (in == null) {
                throw new IOException("no stream for " + path);
            }
            return in;
        }
        return new FileInputStream(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
    }

    /** A path as the picker keeps it (a content:// or file:// URI string, or a plain file path) as a Uri. */
    protected static Uri toUri(String path) {
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
