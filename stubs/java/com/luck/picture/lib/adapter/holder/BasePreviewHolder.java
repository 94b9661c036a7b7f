// Stand-in for PictureSelector (com.luck.picture.lib): a page of the full-screen preview. A tap on the page
// tells the preview's listener to close.
package com.luck.picture.lib.adapter.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

public abstract class BasePreviewHolder extends RecyclerView.ViewHolder {
    /** The preview screen that shows the page. */
    public interface OnPreviewEventListener {
        void onBackPressed();
    }

    protected OnPreviewEventListener mPreviewEventListener;

    protected BasePreviewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            if (mPreviewEventListener != null) {
                mPreviewEventListener.onBackPressed();
            }
        });
    }

    public void setOnPreviewEventListener(OnPreviewEventListener listener) {
        mPreviewEventListener = listener;
    }

    public OnPreviewEventListener getOnPreviewEventListener() {
        return mPreviewEventListener;
    }

    public abstract void bindData(LocalMedia media);

    /** Shows the medium's picture through the session's image engine, or straight from its path without one. */
    protected static void loadCover(LocalMedia media, ImageView view) {
        PictureSelectionConfig config = PictureSelectionConfig.getCurrent();
        if (config != null && config.imageEngine != null) {
            config.imageEngine.loadImage(view.getContext(), media.getPath(), view);
        } else {
            view.setImageURI(toUri(media.getPath()));
        }
    }

    protected static Uri toUri(String path) {
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
