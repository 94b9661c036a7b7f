/*
 * Removes one picked report image: drops its media from imageList, removes its view from imgView
 * and cancels its upload request by the EasyHttp tag given at construction.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.view.View;

import com.hjq.http.EasyHttp;
import com.luck.picture.lib.entity.LocalMedia;

public final class ReportImageRemoveListener implements View.OnClickListener {

    public final ReportActivity activity;

    public final View itemView;

    public final LocalMedia media;

    public final String tag;

    public ReportImageRemoveListener(ReportActivity activity, LocalMedia media, View itemView, String tag) {
        this.activity = activity;
        this.media = media;
        this.itemView = itemView;
        this.tag = tag;
    }

    @Override
    public final void onClick(View v) {
        this.activity.imageList.remove(this.media);
        this.activity.binding.imgView.removeView(this.itemView);
        EasyHttp.cancelByTag(this.tag);
        // When the last image goes, the container is cleared completely and the placeholder shows
        // again.
        if (this.activity.imageList.isEmpty()) {
            this.activity.binding.imgView.removeAllViews();
            this.activity.binding.imgPlaceholder.setVisibility(View.VISIBLE);
        }
    }
}
