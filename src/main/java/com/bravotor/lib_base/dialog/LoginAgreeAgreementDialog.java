/*
 * Shows a login-agreement prompt whose message links a user agreement and a privacy agreement,
 * styled from a style resource. inflateBinding builds the binding, onThemeSet copies the style's
 * colors and drawable IDs into public fields, and initView applies them and builds the spanned
 * message, so onThemeSet has to run first for its values to show. The right button flips the
 * agreement check on the login dialog reached through listener.b, starts its login, and then
 * closes this dialog. The left button only closes it.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.inputmethod.a_2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.databinding.BaseDialogLoginAgreeAgteementBinding;

// 登录协议弹窗
public class LoginAgreeAgreementDialog extends BaseDialog<BaseDialogLoginAgreeAgteementBinding> {

    @ColorInt
    public int colorAgreeAgreement;
    @ColorInt
    public int colorAgreeAgreementLink;
    @ColorInt
    public int colorBtnAgree;
    @DrawableRes
    public int bgBtnAgree;
    @ColorInt
    public int colorBtnCancel;
    @DrawableRes
    public int bgBtnCancel;

    @DrawableRes
    public int bgDialogBox;
    @ColorInt
    public int colorTitle;
    @ColorInt
    public int colorContent;

    /**
     * Created once per dialog and attached in initView to the two bracketed titles in the message.
     */
    public final AgreementSpan userAgreementSpan = new AgreementSpan(this, 0);
    public final AgreementSpan privacyPolicySpan = new AgreementSpan(this, 1);

    /**
     * onSingleClick checks this for null. When it is null, the right button only dismisses.
     */
    public final a_2 listener;

    public LoginAgreeAgreementDialog(Activity activity, a_2 listener) {
        super(activity, R.style.BasePrivacyProtectionDialog);
        this.listener = listener;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.base_dialog_login_agree_agteement, null, false);
        // id tracks the last lookup, so the exception below names the first required child that is
        // missing.
        int id = R.id.btnLeft;
        TextView btnLeft = ViewBindings.findChildViewById(view, id);
        if (btnLeft != null) {
            id = R.id.btnRight;
            TextView btnRight = ViewBindings.findChildViewById(view, id);
            if (btnRight != null) {
                id = R.id.tvInfoContent;
                TextView tvInfoContent = ViewBindings.findChildViewById(view, id);
                if (tvInfoContent != null) {
                    id = R.id.tvInfoTitle;
                    TextView tvInfoTitle = ViewBindings.findChildViewById(view, id);
                    if (tvInfoTitle != null) {
                        // The layout root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        return new BaseDialogLoginAgreeAgteementBinding((ConstraintLayout) view, btnLeft, btnRight, tvInfoContent, tvInfoTitle);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getWidth() {
        // The pixel size is truncated by the cast, so 786.5 becomes 786.
        return (int) getContext().getResources().getDimension(R.dimen.base_dp_286);
    }

    @Override
    public final void onThemeSet(int theme) {
        // Reads from the given style resource. Missing colors become 0, which is fully
        // transparent, and missing drawables become base_transparent.
        TypedArray typedArray = getContext().obtainStyledAttributes(theme, R.styleable.base_LoginAgreeAgreementDialogAttrs);
        bgDialogBox = typedArray.getResourceId(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_bgDialogBox, R.drawable.base_transparent);
        colorTitle = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorTitle, 0);
        colorContent = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorContent, 0);
        colorAgreeAgreement = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorAgreeAgreement, 0);
        colorAgreeAgreementLink = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorAgreeAgreementLink, 0);
        colorBtnAgree = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorBtnAgree, 0);
        bgBtnAgree = typedArray.getResourceId(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_bgBtnAgree, R.drawable.base_transparent);
        colorBtnCancel = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorBtnCancel, 0);
        bgBtnCancel = typedArray.getResourceId(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_bgBtnCancel, R.drawable.base_transparent);
        typedArray.recycle();
    }

    @Override
    public final void initView() {
        binding.getRoot().setBackgroundResource(bgDialogBox);
        binding.tvInfoTitle.setTextColor(colorTitle);
        // This color is replaced at the end of initView by colorAgreeAgreement.
        binding.tvInfoContent.setTextColor(colorContent);
        // The left button takes the cancel style and the right button the agree style, matching
        // the branches in onSingleClick.
        binding.btnLeft.setTextColor(colorBtnCancel);
        binding.btnLeft.setBackgroundResource(bgBtnCancel);
        binding.btnRight.setTextColor(colorBtnAgree);
        binding.btnRight.setBackgroundResource(bgBtnAgree);


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("我已阅读并同意《用户协议》和《隐私协议》\r\n确认登录");
        // Offsets are UTF-16 char indices into the text above. 7..13 covers the first bracketed
        // title including both brackets (chars 7 through 12), and 14..20 covers the second, so
        // changing the text means recomputing them. EXCLUSIVE_EXCLUSIVE keeps the spans from
        // growing when text is inserted at their edges.
        spannableStringBuilder.setSpan(userAgreementSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Color spans override the view's text color inside the two titles only.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(colorAgreeAgreementLink), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(colorAgreeAgreementLink), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod dispatches taps in the text to clickable spans. Without it, the spans
        // receive no clicks.
        binding.tvInfoContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored background the movement method draws behind a
        // tapped span.
        binding.tvInfoContent.setHighlightColor(Color.TRANSPARENT);
        binding.tvInfoContent.setText(spannableStringBuilder);
        // Overrides colorContent for all text outside the two color spans.
        binding.tvInfoContent.setTextColor(colorAgreeAgreement);

        setOnClickListeners(binding.btnLeft, binding.btnRight);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.btnRight == view) {
            if (listener != null) {
                // 切换登录弹窗中的协议勾选状态
                PhoneCodeLoginDialog loginDialog = (PhoneCodeLoginDialog) listener.b;
                // XOR with true flips the flag, so false becomes true and an already true flag
                // becomes false. The new value picks the checkbox icon.
                boolean agreed = loginDialog.agreed ^= true;
                loginDialog.binding.ivCheckBox.setImageResource(agreed ? loginDialog.iconCheckAgreeAgreement : loginDialog.iconCheckAgreeAgreementUnselect);
                loginDialog.login();
            }
            // Runs after the login call, and runs whether or not listener is set.
            dismiss();
        } else if (binding.btnLeft == view) {
            dismiss();
        }
    }
}
