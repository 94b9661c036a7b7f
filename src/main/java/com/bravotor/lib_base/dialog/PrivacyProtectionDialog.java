/*
 * Consent dialog that can be closed only through its two buttons. onThemeSet copies backgrounds,
 * the logo and colors from a style into fields, and initView applies them to the views resolved by
 * inflateBinding. initView also builds the agreement sentence with two clickable, colored links,
 * and onSingleClick handles the buttons. Agreeing stores a flag in the key-value store and asks
 * the callback's activity for the startup permissions; refusing ends the process.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.base.SettingsDialogListener;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.databinding.BaseDialogPrivacyProtectionBinding;

import app.ads.MmkvHolder;

public class PrivacyProtectionDialog extends BaseDialog<BaseDialogPrivacyProtectionBinding> {
    /**
     * When null, agreeing only dismisses, without saving the flag or requesting permissions.
     */
    public final SettingsDialogListener callback;
    public int bgDialogBox, iconTopLogo;
    public int colorTitle, colorContent;
    public int colorAgreeAgreement, colorAgreeAgreementLink;
    public int colorBtnAgree, colorBtnCancel;
    public int bgBtnAgree, bgBtnCancel;
    /**
     * Index 0 marks the user-agreement range and 1 the privacy-policy range set in initView.
     */
    public final PrivacyAgreementSpan userAgreementSpan = new PrivacyAgreementSpan(this, 0);
    public final PrivacyAgreementSpan privacyPolicySpan = new PrivacyAgreementSpan(this, 1);

    public PrivacyProtectionDialog(Activity activity, SettingsDialogListener callback) {
        super(activity, R.style.BasePrivacyProtectionDialog);
        this.callback = callback;
    }

    @NonNull
    @Override
    public final ViewBinding inflateBinding(@NonNull LayoutInflater inflater) {
        // As in the login dialog, id tracks the current lookup, so the thrown message names the
        // first missing of the seven children.
        View view = inflater.inflate(R.layout.base_dialog_privacy_protection, null, false);
        int id = R.id.btnAgree;
        TextView btnAgree = ViewBindings.findChildViewById(view, id);
        if (btnAgree != null) {
            id = R.id.btnRefuse;
            TextView btnRefuse = ViewBindings.findChildViewById(view, id);
            if (btnRefuse != null) {
                id = R.id.ivTopLogo;
                ImageView ivTopLogo = ViewBindings.findChildViewById(view, id);
                if (ivTopLogo != null) {
                    id = R.id.tvContent1;
                    TextView tvContent1 = ViewBindings.findChildViewById(view, id);
                    if (tvContent1 != null) {
                        id = R.id.tvContent2;
                        TextView tvContent2 = ViewBindings.findChildViewById(view, id);
                        if (tvContent2 != null) {
                            id = R.id.tvPrivacyProtectionContent;
                            TextView tvPrivacyProtectionContent = ViewBindings.findChildViewById(view, id);
                            if (tvPrivacyProtectionContent != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                                if (tvTitle != null) {
                                    return new BaseDialogPrivacyProtectionBinding((LinearLayout) view, btnAgree,
                                            btnRefuse, ivTopLogo, tvContent1, tvContent2,
                                            tvPrivacyProtectionContent, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onThemeSet(int themeResId) {
        // Colors default to 0, which is fully transparent, when an attribute is missing; drawable
        // ids default to base_transparent.
        TypedArray typedArray = getContext().obtainStyledAttributes(themeResId, R.styleable.base_PrivacyProtectionDialogAttrs);
        bgDialogBox = typedArray.getResourceId(R.styleable.base_PrivacyProtectionDialogAttrs_base_bgDialogBox, R.drawable.base_transparent);
        iconTopLogo = typedArray.getResourceId(R.styleable.base_PrivacyProtectionDialogAttrs_base_iconTopLogo, R.drawable.base_transparent);
        colorTitle = typedArray.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorTitle, 0);
        colorContent = typedArray.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorContent, 0);
        colorAgreeAgreement = typedArray.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorAgreeAgreement, 0);
        colorAgreeAgreementLink = typedArray.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorAgreeAgreementLink, 0);
        colorBtnAgree = typedArray.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorBtnAgree, 0);
        bgBtnAgree = typedArray.getResourceId(R.styleable.base_PrivacyProtectionDialogAttrs_base_bgBtnAgree, R.drawable.base_transparent);
        colorBtnCancel = typedArray.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorBtnCancel, 0);
        bgBtnCancel = typedArray.getResourceId(R.styleable.base_PrivacyProtectionDialogAttrs_base_bgBtnCancel, R.drawable.base_transparent);
        typedArray.recycle();
    }

    @Override
    public final int getWidth() {
        // getDimension returns pixels for the current density as a float, and the cast truncates;
        // 276dp at density 2.75 gives 759 px.
        return (int) getContext().getResources().getDimension(R.dimen.base_dp_276);
    }

    @Override
    public final void initView() {
        // Back presses and outside taps can't close it, leaving the two buttons as the only exits.
        setCancelable(false);

        binding.getRoot().setBackgroundResource(bgDialogBox);
        binding.ivTopLogo.setImageResource(iconTopLogo);
        binding.tvTitle.setTextColor(colorTitle);
        binding.tvContent1.setTextColor(colorContent);
        binding.tvContent2.setTextColor(colorContent);
        binding.btnAgree.setTextColor(colorBtnAgree);
        binding.btnRefuse.setTextColor(colorBtnCancel);
        binding.btnAgree.setBackgroundResource(bgBtnAgree);
        binding.btnRefuse.setBackgroundResource(bgBtnCancel);

        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("如果您同意《用户协议》和《隐私政策》,请点击“同意”开始使用我们的产品");
        // "如果您同意" is five characters, so 《用户协议》 spans indices 5 to 10 and 《隐私政策》 spans 12 to 17,
        // with end offsets exclusive.
        span.setSpan(userAgreementSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(colorAgreeAgreementLink), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(privacyPolicySpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(colorAgreeAgreementLink), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacyProtectionContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacyProtectionContent.setHighlightColor(Color.TRANSPARENT);
        binding.tvPrivacyProtectionContent.setText(span);
        // Base color for the whole sentence; the ForegroundColorSpans still take precedence on the
        // two link ranges, so setting it after setText does not recolor them.
        binding.tvPrivacyProtectionContent.setTextColor(colorAgreeAgreement);

        setOnClickListeners(binding.btnAgree, binding.btnRefuse);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.btnAgree == view) {
            if (callback != null) {
                // Saved only when callback is non-null, right before the permission request with
                // INIT_NECESSARY_CODE.
                MmkvHolder.kvStore.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
                callback.activity.requestPermissions("请授权程序启动所需的必要权限",
                        PermissionCode.INIT_NECESSARY_CODE);
            }
            // Dismissed whether or not a callback was present.
            dismiss();
        } else if (binding.btnRefuse == view) {
            // Refusing ends the whole process with status 0 instead of just closing the dialog.
            System.exit(0);
        }
    }
}
