/*
 * Holds the main screen's views for direct field access: a ViewPager2 carrying the page content
 * and three bottom tabs (wallpaper, widget, mine), each with a large icon, a small icon and a box
 * view. It also holds a FrameLayout for the welcome ad, a free-ad banner image and a
 * PreferentialCountDownView. Every field is final and set once in the constructor, so the binding
 * always points at the views it was built with.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.bravotor.wallpaper_greenmango.ui.component.PreferentialCountDownView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding for res/layout/activity_main.xml, in the shape the Android build generates. The app
 * code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBoxWelcome;

  @NonNull
  public final ImageView ivIndexFreeAdBanner;

  /**
   * Each tab has two icons, a full one and a Small one, plus a box View; the binding keeps them as
   * separate fields and decides nothing about which one shows.
   */
  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final ImageView ivTabMineSmall;

  @NonNull
  public final ImageView ivTabWallpaper;

  @NonNull
  public final ImageView ivTabWallpaperSmall;

  @NonNull
  public final ImageView ivTabWidget;

  @NonNull
  public final ImageView ivTabWidgetSmall;

  @NonNull
  public final PreferentialCountDownView vPayPreferential;

  @NonNull
  public final View viewMineBox;

  @NonNull
  public final ViewPager2 viewPageContent;

  @NonNull
  public final View viewWallpaperBox;

  @NonNull
  public final View viewWidgetBox;

  /**
   * Parameters follow the field order and each is assigned unchanged. Seven of them are ImageView
   * and three are View, so a mixed-up order still compiles and silently binds the wrong view.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
                             @NonNull FrameLayout adBoxWelcome,
                             @NonNull ImageView ivIndexFreeAdBanner,
                             @NonNull ImageView ivTabMine,
                             @NonNull ImageView ivTabMineSmall,
                             @NonNull ImageView ivTabWallpaper,
                             @NonNull ImageView ivTabWallpaperSmall,
                             @NonNull ImageView ivTabWidget,
                             @NonNull ImageView ivTabWidgetSmall,
                             @NonNull PreferentialCountDownView vPayPreferential,
                             @NonNull View viewMineBox,
                             @NonNull ViewPager2 viewPageContent,
                             @NonNull View viewWallpaperBox,
                             @NonNull View viewWidgetBox) {
    this.rootView = rootView;
    this.adBoxWelcome = adBoxWelcome;
    this.ivIndexFreeAdBanner = ivIndexFreeAdBanner;
    this.ivTabMine = ivTabMine;
    this.ivTabMineSmall = ivTabMineSmall;
    this.ivTabWallpaper = ivTabWallpaper;
    this.ivTabWallpaperSmall = ivTabWallpaperSmall;
    this.ivTabWidget = ivTabWidget;
    this.ivTabWidgetSmall = ivTabWidgetSmall;
    this.vPayPreferential = vPayPreferential;
    this.viewMineBox = viewMineBox;
    this.viewPageContent = viewPageContent;
    this.viewWallpaperBox = viewWallpaperBox;
    this.viewWidgetBox = viewWidgetBox;
  }

  /**
   * Covariant return: the root comes back typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
