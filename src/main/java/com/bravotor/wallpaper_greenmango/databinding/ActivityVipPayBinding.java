/*
 * Holds the views of one activity layout as final fields, so callers reach them without repeated
 * lookups. The caller supplies every view through the single constructor, which copies each
 * argument into its field in parameter order. getRoot then hands back the container that was
 * passed first. Nothing here checks that a view belongs to the layout or is non-null, so the
 * binding is only as correct as the lookup that built it.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for res/layout/activity_vip_pay.xml, in the shape the Android build generates. The app
 * code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class ActivityVipPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView btnSubmit;

  @NonNull
  public final ImageView ivCheckAli;

  @NonNull
  public final ImageView ivCheckWeChart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearPayTypeAliPay;

  @NonNull
  public final LinearLayout linearPayTypeWeChart;

  @NonNull
  public final LinearLayout llRecommendBox;

  @NonNull
  public final RecyclerView rcvVipItemList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final VideoView videoTopBanner;

  /**
   * Arguments are positional: after the root come the remaining views in the same alphabetical
   * order as the fields. Three ImageViews and three LinearLayouts sit side by side, so swapping
   * two of the same type still compiles. For example, passing ivClose in ivCheckAli's slot leaves
   * ivCheckAli pointing at the view passed as ivClose.
   */
  public ActivityVipPayBinding(@NonNull FrameLayout rootView,
                               @NonNull LottieAnimationView btnSubmit,
                               @NonNull ImageView ivCheckAli,
                               @NonNull ImageView ivCheckWeChart,
                               @NonNull ImageView ivClose,
                               @NonNull LinearLayout linearPayTypeAliPay,
                               @NonNull LinearLayout linearPayTypeWeChart,
                               @NonNull LinearLayout llRecommendBox,
                               @NonNull RecyclerView rcvVipItemList,
                               @NonNull ScrollView scrollView,
                               @NonNull TextView tvVipAgreement,
                               @NonNull VideoView videoTopBanner) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivCheckAli = ivCheckAli;
    this.ivCheckWeChart = ivCheckWeChart;
    this.ivClose = ivClose;
    this.linearPayTypeAliPay = linearPayTypeAliPay;
    this.linearPayTypeWeChart = linearPayTypeWeChart;
    this.llRecommendBox = llRecommendBox;
    this.rcvVipItemList = rcvVipItemList;
    this.scrollView = scrollView;
    this.tvVipAgreement = tvVipAgreement;
    this.videoTopBanner = videoTopBanner;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout members
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
