package com.bravotor.lib_base.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/base_dialog_privacy_protection.xml, in the shape the Android build
 * generates. The app code inflates the layout, looks its views up and calls this constructor
 * itself, so the constructor is public and there is no inflate/bind factory.
 */
public final class BaseDialogPrivacyProtectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final ImageView ivTopLogo;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvPrivacyProtectionContent;

  @NonNull
  public final TextView tvTitle;

  public BaseDialogPrivacyProtectionBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView btnAgree,
                                            @NonNull TextView btnRefuse,
                                            @NonNull ImageView ivTopLogo,
                                            @NonNull TextView tvContent1,
                                            @NonNull TextView tvContent2,
                                            @NonNull TextView tvPrivacyProtectionContent,
                                            @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.ivTopLogo = ivTopLogo;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvPrivacyProtectionContent = tvPrivacyProtectionContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
