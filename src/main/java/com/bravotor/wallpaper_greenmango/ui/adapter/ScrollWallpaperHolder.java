/*
 * Drives one full-screen wallpaper page. bindWallpaper stores the item, starts a MediaPlayer for
 * its video in mode 0, and loads the still image with Glide. It also attaches click listeners,
 * each of which receives this holder and the wallpaper id. The static helpers keep the like icon
 * and like count in step. loadBitmap loads the image as a bitmap for a callback. setAsWallpaper
 * uses the bitmap field, which must already be set before it is called. The activity must be a
 * WallPaperScrollActivity, because both bindWallpaper and setAsWallpaper cast it.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.ui.activity.WallPaperScrollActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.WallpaperDetailActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.ResourceReadyTarget;
import com.bravotor.wallpaper_greenmango.utils.WidgetUtils;

import java.io.IOException;

import app.ads.ToastHelper;

import wallpaper.scroll.WallpaperActionClickListener;
import wallpaper.scroll.WallpaperLikeClickListener;
import wallpaper.scroll.ScrollPanelClickListener;
import wallpaper.scroll.WallpaperDownloadClickListener;
import wallpaper.scroll.VideoPreparedListener;
import wallpaper.scroll.SurfaceTextureListener;
import wallpaper.scroll.ImageCallback;

public class ScrollWallpaperHolder extends RecyclerView.ViewHolder {
    /**
     * In this mode the holder plays video and hides the lock button; any other mode skips the
     * player and wires the lock button instead.
     */
    public static final int DEFAULT_MODE = 0;

    public LottieAnimationView likeAnimationView;
    public ImageView likeImg;
    public TextView likeNumText;
    public Activity activity;
    public Bitmap bitmap;
    public LinearLayout controlView;
    public LinearLayout downloadBtn;
    public TextureView videoView;
    public FrameLayout previewAppLayout;
    public FrameLayout progressView;
    public LinearLayout feedbackTipsLayout;
    public TextView feedbackTipsTextView;
    public FrameLayout likeBtn;
    public LinearLayout lockBgBtn;
    public ImageView backgroundImg;
    public ImageView navRightButton;
    /**
     * This holder releases the player on each rebind, and ScrollWallAdapter also releases it and
     * sets it to null on detach.
     */
    public MediaPlayer mediaPlayer;
    public int mode;
    public TextView progressText;
    public ImageView setWallpaperBtn;
    public String url;
    public String videoUrl;
    public GetWallpaperListApi.WallpaperDataDTO wallpaper;
    public LinearLayout viewBtn;
    public FrameLayout topBarLayout;

    public ScrollWallpaperHolder(View view) {
        super(view);
    }

    /**
     * When liked, the static image is hidden and the Lottie view shown. With animate it restarts
     * from progress 0; without, it jumps to the final frame at progress 1.
     */
    public static void updateLikeView(boolean liked, boolean animate, LottieAnimationView lottieAnimationView, ImageView imageView) {
        if (liked) {
            imageView.setVisibility(View.GONE);
            if (animate) {
                lottieAnimationView.setProgress(0.0f);
                lottieAnimationView.playAnimation();
            } else {
                lottieAnimationView.setProgress(1.0f);
            }
            lottieAnimationView.setVisibility(View.VISIBLE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        lottieAnimationView.setVisibility(View.GONE);
    }

    public static void updateLikes(boolean liked, GetWallpaperListApi.WallpaperDataDTO wallpaperDataDTO, TextView textView) {
        // The result is clamped at 0. For example, 5 likes and liked true give 6, while 0 likes
        // and liked false give max(-1, 0) = 0.
        wallpaperDataDTO.setLikes(Integer.valueOf(Math.max(liked ? wallpaperDataDTO.getLikes().intValue() + 1 : wallpaperDataDTO.getLikes().intValue() - 1, 0)));
        textView.setText(WidgetUtils.formatCount(wallpaperDataDTO.getLikes().intValue()));
    }

    public final void bindWallpaper(GetWallpaperListApi.WallpaperDataDTO wallpaperDataDTO) {
        // A null item leaves the holder's earlier state and listeners as they were.
        if (wallpaperDataDTO != null) {
            this.wallpaper = wallpaperDataDTO;
            this.url = wallpaperDataDTO.getUrl();
            long wallpaperId = wallpaperDataDTO.getId();
            if (this.wallpaper.isTipsIsShow()) {
                this.feedbackTipsLayout.setVisibility(View.VISIBLE);
            } else {
                this.feedbackTipsLayout.setVisibility(View.GONE);
            }
            int currentMode = this.mode;
            if (currentMode == DEFAULT_MODE) {
                // A new MediaPlayer is created on each bind in this mode, and the one it replaces is
                // released. prepareAsync returns at once, and VideoPreparedListener handles the
                // prepared player.
                this.videoUrl = this.wallpaper.getVideoUrl();
                try {
                    // Releasing before replacing keeps only one player per holder.
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.release();
                    }
                    this.mediaPlayer = new MediaPlayer();
                    this.mediaPlayer.setDataSource(this.videoUrl);
                    this.mediaPlayer.prepareAsync();
                    this.videoView.setSurfaceTextureListener(new SurfaceTextureListener(this));
                    this.mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The cast runs on every bind, in every mode, so binding with a different activity
            // type throws.
            WallPaperScrollActivity wallPaperScrollActivity = (WallPaperScrollActivity) this.activity;
            ImageView imageView = this.backgroundImg;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(imageView).load(this.url).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(Glide.with(imageView).load(this.url).getPlaceholderDrawable()).into(imageView);
            }
            this.setWallpaperBtn.setOnClickListener(new WallpaperActionClickListener(this, wallpaperId, 0));
            this.navRightButton.setOnClickListener(new WallpaperActionClickListener(this, wallpaperId, 1));
            // The tip text is fixed and colored with HTML font tags, and the same text is set on
            // every bind.
            this.feedbackTipsTextView.setText(Html.fromHtml("<font color='#FFFFFF'>壁纸由用户上传，如有侵权或敏感信息，欢迎通过</font> <font color='#26AB3F'>举报</font> <font color='#FFFFFF'>功能与我们联系</font>", 16777215));
            // A null liked value counts as not liked. animate is false so a freshly bound page
            // shows the final state without replaying the animation.
            boolean liked = wallpaperDataDTO.getLiked() == null ? false : wallpaperDataDTO.getLiked().booleanValue();
            updateLikeView(liked, false, this.likeAnimationView, this.likeImg);
            this.likeBtn.setOnClickListener(new WallpaperLikeClickListener(this, wallpaperDataDTO, wallpaperId));
            if (currentMode == DEFAULT_MODE) {
                this.lockBgBtn.setVisibility(View.GONE);
            } else {
                // Action code 2 is wired only outside DEFAULT_MODE, where the lock button stays
                // visible.
                this.lockBgBtn.setOnClickListener(new WallpaperActionClickListener(this, wallpaperId, 2));
            }
            this.viewBtn.setOnClickListener(new ScrollPanelClickListener(this, 0));
            this.previewAppLayout.setOnClickListener(new ScrollPanelClickListener(this, 1));
            this.downloadBtn.setOnClickListener(new WallpaperDownloadClickListener(this, wallPaperScrollActivity, wallpaperDataDTO, wallpaperId));
        }
    }

    public final void loadBitmap(ImageCallback imageCallback, String imageUrl) {
        // Loading through the activity ties the request to its lifecycle, and the result goes to
        // the callback through ResourceReadyTarget with code 2.
        Glide.with(this.activity).asBitmap().load(imageUrl).into(new ResourceReadyTarget(this, imageCallback, 2));
    }

    /**
     * which is passed unchanged as the WallpaperManager target flags of setBitmap, choosing the
     * home screen, the lock screen or both.
     */
    public final void setAsWallpaper(int which, String imageUrl, long wallpaperId) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int heightPixels = displayMetrics.heightPixels;
            int widthPixels = displayMetrics.widthPixels;
            ((WallPaperScrollActivity) this.activity).saveWallpaper(this.bitmap, imageUrl, wallpaperId);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity);
            // The source bitmap is resized against the current screen width and height, taken from
            // the default display metrics.
            Bitmap resizedBitmap = WallpaperDetailActivity.coverScreen(this.bitmap, widthPixels, heightPixels);
            // A step of 1.0 on both axes describes a single page, so the wallpaper is not laid out
            // for scrolling across home screens.
            wallpaperManager.setWallpaperOffsetSteps(1.0f, 1.0f);
            wallpaperManager.suggestDesiredDimensions(widthPixels, heightPixels);
            ((WallPaperScrollActivity) this.activity).settingWallpaper = true;
            // A null crop hint uses the whole bitmap, and true allows it to be included in backup.
            wallpaperManager.setBitmap(resizedBitmap, null, true, which);
        } catch (IOException e) {
            ((WallPaperScrollActivity) this.activity).settingWallpaper = false;
            ToastHelper.showToast("设置失败");
            Log.e("WallpaperManager", "设置失败", e);
        }
    }
}
