/*
 * Keeps one reference per view of an activity layout, including a nested binding for an included
 * navigation bar, so code can use them directly. Construction is the only place state is set: the
 * constructor takes nineteen arguments and stores each in the matching final field, after which no
 * field can be reassigned. getRoot returns the first argument typed as FrameLayout. The @NonNull
 * marks are read by tools, not checked at run time, so a null or wrong view passed in only
 * surfaces when a caller later touches that field.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;

/**
 * View binding for res/layout/activity_wallpaper_detail.xml, in the shape the Android build generates. The app
 * code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class ActivityWallpaperDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  /**
   * Typed as TextureView rather than ImageView, so its content comes from a SurfaceTexture
   * producer and not from a drawable set on the view.
   */
  @NonNull
  public final TextureView backgroundVideo;

  @NonNull
  public final LinearLayout controlView;

  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final TextView feedbackTipsTextView;

  @NonNull
  public final LinearLayout feedbackTipsTextViewLayout;

  @NonNull
  public final LottieAnimationView likeAnimationView;

  @NonNull
  public final FrameLayout likeBtn;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likeNumText;

  @NonNull
  public final LinearLayout lockBgBtn;

  @NonNull
  public final FrameLayout previewAppLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final ImageView setWallpaperBtn;

  /**
   * Held as a nested binding rather than a View, so the included bar's views are reached through
   * that object's own fields. topBarLayout is a separate FrameLayout field, and nothing here links
   * the two.
   */
  @NonNull
  public final BaseIncludeNavigationBinding topBar;

  @NonNull
  public final FrameLayout topBarLayout;

  @NonNull
  public final LinearLayout viewBtn;

  /**
   * The order is fixed: root first, then the fields alphabetically. Five FrameLayouts, five
   * LinearLayouts, three TextViews and three ImageViews are among the arguments, so many
   * misorderings compile; swapping likeBtn and progressView, for instance, would go unnoticed
   * until run time.
   */
  public ActivityWallpaperDetailBinding(@NonNull FrameLayout rootView,
                                        @NonNull ImageView backgroundImg,
                                        @NonNull TextureView backgroundVideo,
                                        @NonNull LinearLayout controlView,
                                        @NonNull LinearLayout downloadBtn,
                                        @NonNull TextView feedbackTipsTextView,
                                        @NonNull LinearLayout feedbackTipsTextViewLayout,
                                        @NonNull LottieAnimationView likeAnimationView,
                                        @NonNull FrameLayout likeBtn,
                                        @NonNull ImageView likeImg,
                                        @NonNull TextView likeNumText,
                                        @NonNull LinearLayout lockBgBtn,
                                        @NonNull FrameLayout previewAppLayout,
                                        @NonNull TextView progressText,
                                        @NonNull FrameLayout progressView,
                                        @NonNull ImageView setWallpaperBtn,
                                        @NonNull BaseIncludeNavigationBinding topBar,
                                        @NonNull FrameLayout topBarLayout,
                                        @NonNull LinearLayout viewBtn) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.backgroundVideo = backgroundVideo;
    this.controlView = controlView;
    this.downloadBtn = downloadBtn;
    this.feedbackTipsTextView = feedbackTipsTextView;
    this.feedbackTipsTextViewLayout = feedbackTipsTextViewLayout;
    this.likeAnimationView = likeAnimationView;
    this.likeBtn = likeBtn;
    this.likeImg = likeImg;
    this.likeNumText = likeNumText;
    this.lockBgBtn = lockBgBtn;
    this.previewAppLayout = previewAppLayout;
    this.progressText = progressText;
    this.progressView = progressView;
    this.setWallpaperBtn = setWallpaperBtn;
    this.topBar = topBar;
    this.topBarLayout = topBarLayout;
    this.viewBtn = viewBtn;
  }

  /**
   * Returns the first constructor argument, not topBarLayout or any other FrameLayout that shares
   * its type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
