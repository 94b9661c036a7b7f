/*
 * Collects the seventeen views of a fragment layout under a ConstraintLayout root as public final
 * fields, including a MarqueeTextView from lib_base. The constructor is the only writer: it
 * receives the root plus every view in a fixed order and copies each into its field. getRoot later
 * returns that root. Fields are never reassigned, so a new layout instance needs a new binding
 * object.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bravotor.lib_base.component.MarqueeTextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/fragment_mine.xml, in the shape the Android build generates. The app
 * code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBoxBanner;

  @NonNull
  public final TextView btnRechargeVip;

  /**
   * Shares the root's ConstraintLayout type, so swapping it with the root argument still compiles
   * but makes getRoot return this inner view.
   */
  @NonNull
  public final ConstraintLayout clVipBox;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserAvatarVipMarker;

  @NonNull
  public final LinearLayout linearAboutMe;

  @NonNull
  public final LinearLayout linearContactCustomerService;

  @NonNull
  public final LinearLayout linearDebug;

  @NonNull
  public final LinearLayout linearFeedback;

  @NonNull
  public final LinearLayout linearSetting;

  @NonNull
  public final LinearLayout linearUseTutorial;

  @NonNull
  public final LinearLayout llCardWallpaper;

  @NonNull
  public final LinearLayout llCardWidget;

  @NonNull
  public final TextView tvFragmentTitle;

  @NonNull
  public final TextView tvUserLogin;

  /**
   * Declared with the lib_base MarqueeTextView type rather than TextView, so callers reach that
   * class's own members without a cast. The argument passed in must already be of that type.
   */
  @NonNull
  public final MarqueeTextView tvUserName;

  @NonNull
  public final TextView tvVipContent;

  /**
   * Eight LinearLayouts arrive back to back, from linearAboutMe to llCardWidget, so this
   * constructor is easy to misorder without a compile error. The sequence matches the field
   * declarations.
   */
  public FragmentMineBinding(@NonNull ConstraintLayout rootView,
                             @NonNull FrameLayout adBoxBanner,
                             @NonNull TextView btnRechargeVip,
                             @NonNull ConstraintLayout clVipBox,
                             @NonNull ImageView ivUserAvatar,
                             @NonNull ImageView ivUserAvatarVipMarker,
                             @NonNull LinearLayout linearAboutMe,
                             @NonNull LinearLayout linearContactCustomerService,
                             @NonNull LinearLayout linearDebug,
                             @NonNull LinearLayout linearFeedback,
                             @NonNull LinearLayout linearSetting,
                             @NonNull LinearLayout linearUseTutorial,
                             @NonNull LinearLayout llCardWallpaper,
                             @NonNull LinearLayout llCardWidget,
                             @NonNull TextView tvFragmentTitle,
                             @NonNull TextView tvUserLogin,
                             @NonNull MarqueeTextView tvUserName,
                             @NonNull TextView tvVipContent) {
    this.rootView = rootView;
    this.adBoxBanner = adBoxBanner;
    this.btnRechargeVip = btnRechargeVip;
    this.clVipBox = clVipBox;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarVipMarker = ivUserAvatarVipMarker;
    this.linearAboutMe = linearAboutMe;
    this.linearContactCustomerService = linearContactCustomerService;
    this.linearDebug = linearDebug;
    this.linearFeedback = linearFeedback;
    this.linearSetting = linearSetting;
    this.linearUseTutorial = linearUseTutorial;
    this.llCardWallpaper = llCardWallpaper;
    this.llCardWidget = llCardWidget;
    this.tvFragmentTitle = tvFragmentTitle;
    this.tvUserLogin = tvUserLogin;
    this.tvUserName = tvUserName;
    this.tvVipContent = tvVipContent;
  }

  /**
   * Returns the root ConstraintLayout, not clVipBox, although both share the type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
