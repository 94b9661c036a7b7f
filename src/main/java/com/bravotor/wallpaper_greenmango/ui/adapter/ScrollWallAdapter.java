/*
 * Shows wallpapers as full-screen pages, each built from the wallpaper detail layout and wrapped
 * in a ScrollWallpaperHolder. onCreateViewHolder finds the holder's views, copies _activity and
 * _mode into it and attaches the fixed click handlers. onBindViewHolder then hands the item at
 * that position to bindWallpaper. releasedHolders records holders whose MediaPlayer was released
 * on detach, so a holder that reattaches without a new bind is bound again and gets a fresh
 * player.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;

import java.util.ArrayList;
import java.util.HashSet;

import wallpaper.scroll.ScrollPanelClickListener;

public class ScrollWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * _activity and _mode are copied into each holder only when it is created. They must be set
     * before the first layout, and later changes don't reach holders that already exist.
     */
    public Activity _activity;
    /**
     * Elements must be WallpaperDataDTO instances; they are cast on bind and on reattach.
     */
    public ArrayList _data;
    public int _mode;
    /**
     * Holds only holders whose player was released and that have not been bound since.
     */
    private final HashSet<RecyclerView.ViewHolder> releasedHolders = new HashSet<>();

    @Override
    public final int getItemCount() {
        return _data.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A bind creates a new player, so the holder no longer needs the rebind on attach.
        // Removing it here prevents a second bindWallpaper for the same item.
        releasedHolders.remove(viewHolder);
        ScrollWallpaperHolder scrollWallpaperHolder = (ScrollWallpaperHolder) viewHolder;
        ArrayList arrayList = this._data;
        ((GetWallpaperListApi.WallpaperDataDTO) arrayList.get(position)).getVideoUrl();
        scrollWallpaperHolder.bindWallpaper((GetWallpaperListApi.WallpaperDataDTO) arrayList.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies the layout params, and false leaves attaching the view to
        // RecyclerView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_wallpaper_detail, viewGroup, false);
        ScrollWallpaperHolder scrollWallpaperHolder = new ScrollWallpaperHolder(inflate);
        scrollWallpaperHolder.activity = this._activity;
        scrollWallpaperHolder.mode = this._mode;
        scrollWallpaperHolder.videoView = (TextureView) inflate.findViewById(R.id.backgroundVideo);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.topBar);
        // The back button, right button and title live inside topBar, so they are looked up there
        // instead of from the root.
        ImageView imageView = (ImageView) constraintLayout.findViewById(com.bravotor.lib_base.R.id.navLeftButton);
        scrollWallpaperHolder.navRightButton = (ImageView) constraintLayout.findViewById(com.bravotor.lib_base.R.id.navRightButton);
        scrollWallpaperHolder.likeImg = (ImageView) inflate.findViewById(R.id.likeImg);
        scrollWallpaperHolder.setWallpaperBtn = (ImageView) inflate.findViewById(R.id.setWallpaperBtn);
        scrollWallpaperHolder.progressView = (FrameLayout) inflate.findViewById(R.id.progressView);
        scrollWallpaperHolder.previewAppLayout = (FrameLayout) inflate.findViewById(R.id.previewAppLayout);
        scrollWallpaperHolder.topBarLayout = (FrameLayout) inflate.findViewById(R.id.topBarLayout);
        scrollWallpaperHolder.backgroundImg = (ImageView) inflate.findViewById(R.id.backgroundImg);
        scrollWallpaperHolder.likeBtn = (FrameLayout) inflate.findViewById(R.id.likeBtn);
        TextView textView = (TextView) constraintLayout.findViewById(com.bravotor.lib_base.R.id.navTitleContent);
        scrollWallpaperHolder.feedbackTipsTextView = (TextView) inflate.findViewById(R.id.feedbackTipsTextView);
        scrollWallpaperHolder.likeNumText = (TextView) inflate.findViewById(R.id.likeNumText);
        scrollWallpaperHolder.likeAnimationView = (LottieAnimationView) inflate.findViewById(R.id.likeAnimationView);
        scrollWallpaperHolder.lockBgBtn = (LinearLayout) inflate.findViewById(R.id.lockBgBtn);
        scrollWallpaperHolder.viewBtn = (LinearLayout) inflate.findViewById(R.id.viewBtn);
        scrollWallpaperHolder.feedbackTipsLayout = (LinearLayout) inflate.findViewById(R.id.feedbackTipsTextViewLayout);
        scrollWallpaperHolder.controlView = (LinearLayout) inflate.findViewById(R.id.controlView);
        scrollWallpaperHolder.downloadBtn = (LinearLayout) inflate.findViewById(R.id.downloadBtn);
        scrollWallpaperHolder.progressText = (TextView) inflate.findViewById(R.id.progressText);
        textView.setText("");
        imageView.setImageResource(R.drawable.btn_back);
        // dp to px: 2dp and 6dp paddings for the nav buttons
        int smallPadding = (int) ((2.0f * inflate.getContext().getResources().getDisplayMetrics().density) + 0.5f);
        int largePadding = (int) ((6.0f * inflate.getContext().getResources().getDisplayMetrics().density) + 0.5f);
        imageView.setPadding(largePadding, largePadding, largePadding, largePadding);
        // The integer passed with the holder tells the shared listener which action this view
        // triggers: 2 for the back button and 3 for a tap on the page itself.
        imageView.setOnClickListener(new ScrollPanelClickListener(scrollWallpaperHolder, 2));
        inflate.setOnClickListener(new ScrollPanelClickListener(scrollWallpaperHolder, 3));
        scrollWallpaperHolder.navRightButton.setImageResource(R.drawable.btn_feedback);
        scrollWallpaperHolder.navRightButton.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
        return scrollWallpaperHolder;
    }

    /**
     * A page that a swipe moves off the screen leaves the list before the scroll settles, so the
     * scroll listener can't find it: its player is released here.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        // Only holders that actually had a player are recorded, so a holder in another mode is
        // never rebound on attach.
        ScrollWallpaperHolder holder = (ScrollWallpaperHolder) viewHolder;
        if (holder.mediaPlayer != null) {
            holder.mediaPlayer.release();
            holder.mediaPlayer = null;
            releasedHolders.add(holder);
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // remove returns true only for a holder released on detach. The position check skips
        // holders whose item is no longer in the adapter.
        int position = viewHolder.getAdapterPosition();
        if (releasedHolders.remove(viewHolder) && position != RecyclerView.NO_POSITION) {
            ((ScrollWallpaperHolder) viewHolder).bindWallpaper((GetWallpaperListApi.WallpaperDataDTO) this._data.get(position));
        }
    }
}
