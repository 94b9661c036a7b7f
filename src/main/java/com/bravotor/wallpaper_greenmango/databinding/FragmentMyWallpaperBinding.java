/*
 * Holds a fragment layout's views under a FrameLayout root, two of which are nested bindings
 * rather than Views: one for an included navigation bar from lib_base and one of type
 * IncludeMyWidgetListEmptyBinding. The constructor stores every argument once in a final field,
 * and getRoot returns the root.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;

/**
 * View binding for res/layout/fragment_my_wallpaper.xml, in the shape the Android build generates. The app
 * code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class FragmentMyWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout llBottomLine;

  @NonNull
  public final BaseIncludeNavigationBinding navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  /**
   * Its type is a binding, so its views are reached through its own fields. The same type serves
   * FragmentMyWidgetListBinding's emptyLayout.
   */
  @NonNull
  public final IncludeMyWidgetListEmptyBinding viewEmpty;

  /**
   * tvCheckAll and tvDelete are adjacent TextView arguments, so their order must follow the fields
   * or each field holds the other's view.
   */
  public FragmentMyWallpaperBinding(@NonNull FrameLayout rootView,
                                    @NonNull ImageView ivCheckAll,
                                    @NonNull LinearLayout llBottomLine,
                                    @NonNull BaseIncludeNavigationBinding navTitle,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull TextView tvCheckAll,
                                    @NonNull TextView tvDelete,
                                    @NonNull IncludeMyWidgetListEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.ivCheckAll = ivCheckAll;
    this.llBottomLine = llBottomLine;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
