/*
 * Binds the views of the navigation title bar layout: inflate builds the view tree from the layout
 * resource, then bind looks up each required child by id and holds them with the root in one
 * object whose fields never change. bind throws a NullPointerException naming the first id it
 * cannot find, so removing or renaming any of these ids in the layout breaks every screen that
 * binds it.
 */
package com.bravotor.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.R;

/**
 * View binding for res/layout/base_include_navigation.xml (the title bar that other layouts
 * {@code <include>}), in the shape the Android build generates. {@code titleBar} is the root view.
 */
public final class BaseIncludeNavigationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as titleBar, since bind casts the passed root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navLeftButton;

  @NonNull
  public final ImageView navRightButton;

  @NonNull
  public final TextView navTitleContent;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private BaseIncludeNavigationBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView navLeftButton,
                                       @NonNull ImageView navRightButton,
                                       @NonNull TextView navTitleContent,
                                       @NonNull ConstraintLayout titleBar,
                                       @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.navLeftButton = navLeftButton;
    this.navRightButton = navRightButton;
    this.navTitleContent = navTitleContent;
    this.titleBar = titleBar;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseIncludeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseIncludeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root itself when asked; with attachToParent true,
    // parent.addView is called directly, so parent must be non-null.
    View root = inflater.inflate(R.layout.base_include_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseIncludeNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for, so
    // the exception below reports the first missing view in lookup order: left button, right
    // button, title, then tvRight.
    missingId: {
      id = R.id.navLeftButton;
      // Searches the descendants of rootView for the id.
      ImageView navLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (navLeftButton == null) {
        break missingId;
      }

      id = R.id.navRightButton;
      ImageView navRightButton = ViewBindings.findChildViewById(rootView, id);
      if (navRightButton == null) {
        break missingId;
      }

      id = R.id.navTitleContent;
      TextView navTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (navTitleContent == null) {
        break missingId;
      }

      // No lookup is needed because the title bar is the root itself; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout titleBar = (ConstraintLayout) rootView;

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new BaseIncludeNavigationBinding((ConstraintLayout) rootView, navLeftButton,
          navRightButton, navTitleContent, titleBar, tvRight);
    }
    // Turns the int id into its full resource name (package:id/name) for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
