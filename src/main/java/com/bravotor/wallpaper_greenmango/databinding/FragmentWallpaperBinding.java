/*
 * Keeps a fragment layout's views under a FrameLayout root: a CursorSlidingTabLayout from
 * lib_base, four FrameLayouts, two ImageViews, two TextViews and a ViewPager2. All are set once by
 * the constructor and read through final fields, and getRoot returns the root. Nothing here
 * connects the tab layout to the ViewPager2.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.bravotor.lib_base.component.CursorSlidingTabLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding for res/layout/fragment_wallpaper.xml, in the shape the Android build generates. The app
 * code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class FragmentWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CursorSlidingTabLayout tabWidgetClassify;

  /**
   * topBtn1 to topBtn4 share the root's FrameLayout type, so the constructor opens with five
   * same-typed arguments. They must be passed root first, then in numeric order.
   */
  @NonNull
  public final FrameLayout topBtn1;

  @NonNull
  public final FrameLayout topBtn2;

  @NonNull
  public final FrameLayout topBtn3;

  @NonNull
  public final FrameLayout topBtn4;

  @NonNull
  public final ImageView topCategoryImg1;

  @NonNull
  public final ImageView topCategoryImg2;

  @NonNull
  public final TextView topCategoryText1;

  @NonNull
  public final TextView topCategoryText2;

  @NonNull
  public final ViewPager2 vpWidgetContent;

  /**
   * After the buttons, the images and the texts each come as numbered pairs. For instance,
   * topCategoryImg2 passed before topCategoryImg1 compiles but swaps the two fields.
   */
  public FragmentWallpaperBinding(@NonNull FrameLayout rootView,
                                  @NonNull CursorSlidingTabLayout tabWidgetClassify,
                                  @NonNull FrameLayout topBtn1,
                                  @NonNull FrameLayout topBtn2,
                                  @NonNull FrameLayout topBtn3,
                                  @NonNull FrameLayout topBtn4,
                                  @NonNull ImageView topCategoryImg1,
                                  @NonNull ImageView topCategoryImg2,
                                  @NonNull TextView topCategoryText1,
                                  @NonNull TextView topCategoryText2,
                                  @NonNull ViewPager2 vpWidgetContent) {
    this.rootView = rootView;
    this.tabWidgetClassify = tabWidgetClassify;
    this.topBtn1 = topBtn1;
    this.topBtn2 = topBtn2;
    this.topBtn3 = topBtn3;
    this.topBtn4 = topBtn4;
    this.topCategoryImg1 = topCategoryImg1;
    this.topCategoryImg2 = topCategoryImg2;
    this.topCategoryText1 = topCategoryText1;
    this.topCategoryText2 = topCategoryText2;
    this.vpWidgetContent = vpWidgetContent;
  }

  /**
   * Returns the root FrameLayout, not one of the four buttons that share its type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
