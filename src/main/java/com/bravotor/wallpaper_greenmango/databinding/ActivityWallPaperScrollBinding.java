package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for res/layout/activity_wall_paper_scroll.xml, in the shape the Android build generates. The app
 * code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class ActivityWallPaperScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView wallPaperRecycler;

  @NonNull
  public final SmartRefreshLayout wallRefresh;

  public ActivityWallPaperScrollBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RecyclerView wallPaperRecycler,
                                        @NonNull SmartRefreshLayout wallRefresh) {
    this.rootView = rootView;
    this.wallPaperRecycler = wallPaperRecycler;
    this.wallRefresh = wallRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
