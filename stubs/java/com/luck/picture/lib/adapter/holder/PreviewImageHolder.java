// Stand-in for PictureSelector (com.luck.picture.lib): a preview page showing one image.
package com.luck.picture.lib.adapter.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

public class PreviewImageHolder extends BasePreviewHolder {
    protected final ImageView coverImageView;

    public PreviewImageHolder(ImageView coverImageView) {
        super(coverImageView);
        this.coverImageView = coverImageView;
    }

    public static PreviewImageHolder create(ViewGroup parent) {
        // A plain ImageView, without the pinch zoom of PictureSelector's preview page.
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PreviewImageHolder(view);
    }

    @Override
    public void bindData(LocalMedia media) {
        loadCover(media, coverImageView);
    }
}
