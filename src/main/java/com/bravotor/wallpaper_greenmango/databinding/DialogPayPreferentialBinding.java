/*
 * Gathers the views of a dialog layout whose root is a ConstraintLayout: eight TextViews exposed
 * as public final fields, plus the private root returned by getRoot. State is fixed at
 * construction: the constructor copies its nine arguments into fields, and nothing can change them
 * afterwards.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/dialog_pay_preferential.xml, in the shape the Android build generates. The app
 * code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class DialogPayPreferentialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPreferentialTopCardContent;

  @NonNull
  public final TextView tvPreferentialTopCardOffersPrice;

  @NonNull
  public final TextView tvPreferentialTopCardOriginalPrice;

  @NonNull
  public final TextView tvPreferentialTopCardTitle;

  @NonNull
  public final TextView tvStampPrice;

  /**
   * Every argument after the root is a TextView, so the compiler cannot catch a swapped pair such
   * as btnCancel and btnSubmit. Callers must follow the declared order, which matches the field
   * order.
   */
  public DialogPayPreferentialBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView btnCancel,
                                      @NonNull TextView btnSubmit,
                                      @NonNull TextView tvCountDown,
                                      @NonNull TextView tvPreferentialTopCardContent,
                                      @NonNull TextView tvPreferentialTopCardOffersPrice,
                                      @NonNull TextView tvPreferentialTopCardOriginalPrice,
                                      @NonNull TextView tvPreferentialTopCardTitle,
                                      @NonNull TextView tvStampPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.tvCountDown = tvCountDown;
    this.tvPreferentialTopCardContent = tvPreferentialTopCardContent;
    this.tvPreferentialTopCardOffersPrice = tvPreferentialTopCardOffersPrice;
    this.tvPreferentialTopCardOriginalPrice = tvPreferentialTopCardOriginalPrice;
    this.tvPreferentialTopCardTitle = tvPreferentialTopCardTitle;
    this.tvStampPrice = tvStampPrice;
  }

  /**
   * Returns the ConstraintLayout given first to the constructor, narrowing ViewBinding's View
   * return so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
