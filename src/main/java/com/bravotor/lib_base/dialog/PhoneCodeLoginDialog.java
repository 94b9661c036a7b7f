/*
 * Bottom sheet that logs a user in with a phone number and an SMS code. onThemeSet copies icons,
 * backgrounds and colors from a style into fields, and initView applies them to the views resolved
 * by inflateBinding. initView also builds the agreement sentence with two clickable links, and
 * onSingleClick routes taps. Asking for a code sends a GET with the phone number, using
 * canSendCode to ignore taps while a request is pending. Logging in needs the agreement box
 * ticked; it then POSTs device id, version name, phone and code, and on a 200 code it saves the
 * token, notifies callback and dismisses.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetMsgCodeApi;
import com.bravotor.lib_base.data.net.api.PostPhoneLoginApi;
import com.bravotor.lib_base.databinding.BaseDialogPhoneCodeLoginBinding;

import java.util.Objects;

import app.ads.MmkvHolder;
import app.ui.MessageHandler;
import app.ads.ToastHelper;

public class PhoneCodeLoginDialog extends BaseDialog<BaseDialogPhoneCodeLoginBinding> {
    /**
     * Fallback for every getColor call in onThemeSet; 0 is a fully transparent ARGB color, so a
     * missing attribute makes its text invisible instead of raising an error.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Invoked after a successful login, just before dismiss; may be null, which login checks.
     */
    public final PermissionResultCallback callback;
    /**
     * Drawable resource ids from the style, defaulting to base_transparent; they stay 0 until
     * onThemeSet fills them, and initView reads them.
     */
    public int iconBtnBack, iconCheckAgreeAgreement, iconCheckAgreeAgreementUnselect;
    public int bgInput, bgBtnLogin, bgDialogBox;
    public int colorLoginTitle, colorInputText, colorInputHint, colorGetMsgCode;
    public int colorAgreeAgreement, colorAgreeAgreementLink, colorBtnLogin;
    /**
     * canSendCode gates the get-code tap and is cleared on each accepted tap; only an empty phone
     * or a failed request sets it back here. agreed mirrors the check box and starts unticked.
     */
    public boolean canSendCode = true, agreed = false;
    /**
     * Created in initView and null before it; the code request's success path posts to it.
     */
    public MessageHandler countdownHandler;
    /**
     * Clickable spans for the two agreement links, built with this dialog and index 0 for the
     * user-agreement range or 1 for the privacy range set in initView.
     */
    public final PhoneAgreementSpan userAgreementSpan = new PhoneAgreementSpan(this, 0);
    public final PhoneAgreementSpan privacyPolicySpan = new PhoneAgreementSpan(this, 1);

    /**
     * Uses the R.style.BaseDialogPhoneCodeLogin style; callback is kept for login.
     */
    public PhoneCodeLoginDialog(Activity activity, PermissionResultCallback callback) {
        super(activity, R.style.BaseDialogPhoneCodeLogin);
        this.callback = callback;
    }

    @NonNull
    @Override
    public final ViewBinding inflateBinding(@NonNull LayoutInflater inflater) {
        // Inflated without attaching to a parent; the root must be a LinearLayout because of the
        // cast in the return below.
        View view = inflater.inflate(R.layout.base_dialog_phone_code_login, null, false);
        // id always holds the id currently being looked up, so when a lookup fails the exception
        // below names that view; for example, a layout lacking etInputPhoneCode fails with that
        // resource name.
        int id = R.id.btnLogin;
        TextView btnLogin = ViewBindings.findChildViewById(view, id);
        if (btnLogin != null) {
            id = R.id.etInputPhone;
            EditText etInputPhone = ViewBindings.findChildViewById(view, id);
            if (etInputPhone != null) {
                id = R.id.etInputPhoneCode;
                EditText etInputPhoneCode = ViewBindings.findChildViewById(view, id);
                if (etInputPhoneCode != null) {
                    id = R.id.ivCheckBox;
                    ImageView ivCheckBox = ViewBindings.findChildViewById(view, id);
                    if (ivCheckBox != null) {
                        id = R.id.ivClose;
                        ImageView ivClose = ViewBindings.findChildViewById(view, id);
                        if (ivClose != null) {
                            id = R.id.llInputPhone;
                            LinearLayout llInputPhone = ViewBindings.findChildViewById(view, id);
                            if (llInputPhone != null) {
                                id = R.id.llInputPsw;
                                LinearLayout llInputPsw = ViewBindings.findChildViewById(view, id);
                                if (llInputPsw != null) {
                                    id = R.id.tvAgreeAgreement;
                                    TextView tvAgreeAgreement = ViewBindings.findChildViewById(view, id);
                                    if (tvAgreeAgreement != null) {
                                        id = R.id.tvGetMsgCode;
                                        TextView tvGetMsgCode = ViewBindings.findChildViewById(view, id);
                                        if (tvGetMsgCode != null) {
                                            id = R.id.tvLoginTitle;
                                            TextView tvLoginTitle = ViewBindings.findChildViewById(view, id);
                                            if (tvLoginTitle != null) {
                                                // Reached only when all ten required children were
                                                // found.
                                                return new BaseDialogPhoneCodeLoginBinding((LinearLayout) view, btnLogin,
                                                        etInputPhone, etInputPhoneCode, ivCheckBox, ivClose,
                                                        llInputPhone, llInputPsw, tvAgreeAgreement, tvGetMsgCode,
                                                        tvLoginTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onThemeSet(int themeResId) {
        // Attributes are read from the given style resource; resource attributes fall back to the
        // transparent drawable and colors to DEFAULT_VALUE.
        TypedArray typedArray = getContext().obtainStyledAttributes(themeResId, R.styleable.base_PhoneCodeLoginDialogAttrs);
        iconBtnBack = typedArray.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_iconBtnBack, R.drawable.base_transparent);
        iconCheckAgreeAgreement = typedArray.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_iconCheckAgreeAgreement, R.drawable.base_transparent);
        iconCheckAgreeAgreementUnselect = typedArray.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_iconCheckAgreeAgreementUnselect, R.drawable.base_transparent);
        bgInput = typedArray.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_bgInput, R.drawable.base_transparent);
        bgBtnLogin = typedArray.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_bgBtnLogin, R.drawable.base_transparent);
        bgDialogBox = typedArray.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_bgDialogBox, R.drawable.base_transparent);
        colorLoginTitle = typedArray.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorLoginTitle, DEFAULT_VALUE);
        colorInputText = typedArray.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorInputText, DEFAULT_VALUE);
        colorInputHint = typedArray.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorInputHint, DEFAULT_VALUE);
        colorGetMsgCode = typedArray.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorGetMsgCode, DEFAULT_VALUE);
        colorAgreeAgreement = typedArray.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorAgreeAgreement, DEFAULT_VALUE);
        colorAgreeAgreementLink = typedArray.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorAgreeAgreementLink, DEFAULT_VALUE);
        colorBtnLogin = typedArray.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorBtnLogin, DEFAULT_VALUE);
        // Recycled only after the last read, since a recycled TypedArray must not be read again.
        typedArray.recycle();
    }

    @Override
    public final int getGravity() {
        // Together with the MATCH_PARENT width below, this makes a full-width sheet anchored to
        // the bottom of the screen.
        return Gravity.BOTTOM;
    }

    @Override
    public final int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final void initView() {
        binding.ivClose.setImageResource(iconBtnBack);
        // The box starts with the unticked icon to match agreed being false; onSingleClick swaps
        // the icon on each toggle.
        binding.ivCheckBox.setImageResource(iconCheckAgreeAgreementUnselect);
        binding.llInputPhone.setBackgroundResource(bgInput);
        binding.llInputPsw.setBackgroundResource(bgInput);
        binding.btnLogin.setBackgroundResource(bgBtnLogin);
        binding.getRoot().setBackgroundResource(bgDialogBox);
        binding.tvLoginTitle.setTextColor(colorLoginTitle);
        binding.etInputPhone.setTextColor(colorInputText);
        binding.etInputPhone.setHintTextColor(colorInputHint);
        binding.etInputPhoneCode.setTextColor(colorInputText);
        binding.etInputPhoneCode.setHintTextColor(colorInputHint);
        binding.tvGetMsgCode.setTextColor(colorGetMsgCode);
        binding.tvAgreeAgreement.setTextColor(colorAgreeAgreement);
        binding.btnLogin.setTextColor(colorBtnLogin);
        // Bound to the main looper, so its messages are handled on the UI thread; it is created
        // before any click listener is set, so the code request's success callback finds it
        // non-null.
        countdownHandler = new MessageHandler(this, Looper.getMainLooper(), 2);

        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("登录并同意《用户协议》和《隐私协议》");
        // In this text, indices 5 to 10 hold 《用户协议》 and 12 to 17 hold 《隐私协议》, brackets included;
        // ends 11 and 18 are exclusive, so changing the wording means recomputing all four
        // offsets.
        span.setSpan(userAgreementSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each link gets its own ForegroundColorSpan in colorAgreeAgreementLink, drawn over the
        // base colorAgreeAgreement set on the view.
        span.setSpan(new ForegroundColorSpan(colorAgreeAgreementLink), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(privacyPolicySpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(colorAgreeAgreementLink), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod forwards taps to the clickable spans, and without it the links would
        // not react; the transparent highlight hides the tap flash.
        binding.tvAgreeAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreeAgreement.setHighlightColor(Color.TRANSPARENT);
        binding.tvAgreeAgreement.setText(span);

        // Only these four views get the click handler; the two links are handled by their spans.
        setOnClickListeners(binding.ivClose, binding.btnLogin, binding.tvGetMsgCode, binding.ivCheckBox);
    }

    @Override
    public final void onSingleClick(View view) {
        // Views are matched by identity against the binding fields.
        if (binding.ivClose == view) {
            dismiss();
        } else if (binding.ivCheckBox == view) {
            agreed = !agreed;
            binding.ivCheckBox.setImageResource(agreed ? iconCheckAgreeAgreement : iconCheckAgreeAgreementUnselect);
        } else if (binding.btnLogin == view) {
            if (agreed) {
                login();
            } else {
                // Not agreed yet: a LoginAgreeAgreementDialog is shown instead of logging in,
                // given an object built from this dialog and the number 10.
                androidx.core.view.inputmethod.a_2 actionDispatcher = new androidx.core.view.inputmethod.a_2(this, 10);
                new LoginAgreeAgreementDialog(activity, actionDispatcher).show();
            }
        } else if (binding.tvGetMsgCode == view && canSendCode) {
            // Cleared before the phone check so a second tap during the request is ignored; the
            // empty-phone branch restores it.
            canSendCode = false;
            String phone = binding.etInputPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastHelper.showToast("手机号不能为空");
                canSendCode = true;
            } else {
                // The label and hint color mark the pending state; only onHttpFail puts the normal
                // color back.
                binding.tvGetMsgCode.setText("请等待");
                binding.tvGetMsgCode.setTextColor(colorInputHint);
                EasyHttp.get(ApplicationLifecycle.getInstance())
                        .api(new GetMsgCodeApi(phone))
                        .request(new OnHttpListener<GetMsgCodeApi.GetMsgCodeBean>() {
                            @Override
                            public void onHttpSuccess(@NonNull GetMsgCodeApi.GetMsgCodeBean result) {
                                Log.d("PhoneCodeLoginDialog", "获取短信验证码 接口请求成功：" + new Gson().toJson(result));
                                // Posts an empty message with what set to 120 to countdownHandler
                                // after 10 ms; nothing in this class sets canSendCode back to true
                                // after a success.
                                countdownHandler.sendEmptyMessageDelayed(120, 10L);
                                canSendCode = false;
                            }

                            @Override
                            public void onHttpFail(@NonNull Throwable throwable) {
                                com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.w(throwable,
                                        new StringBuilder("获取短信验证码 接口请求失败："), "PhoneCodeLoginDialog");
                                // Failure re-enables the button and relabels it 重试 (retry) in its
                                // normal color.
                                canSendCode = true;
                                binding.tvGetMsgCode.setText("重试");
                                binding.tvGetMsgCode.setTextColor(colorGetMsgCode);
                            }
                        });
            }
        }
    }

    /**
     * Reads both fields trimmed and stops at the first empty one with a toast; with both empty
     * only the phone message shows. Otherwise it POSTs device id, version name, phone and code.
     */
    public final void login() {
        String phone = binding.etInputPhone.getText().toString().trim(), code = binding.etInputPhoneCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("手机号不能为空");
        } else if (TextUtils.isEmpty(code)) {
            ToastHelper.showToast("验证码不能为空");
        } else {
            String deviceId = MyBaseConfig.getCsjDeviceId(),
                    appVersion = MyBaseConfig.getVersionName();
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new PostPhoneLoginApi(deviceId, appVersion, phone, code))
                    .request(new OnHttpListener<PostPhoneLoginApi.PostPhoneLoginBean>() {
                        @Override
                        public void onHttpSuccess(@NonNull PostPhoneLoginApi.PostPhoneLoginBean result) {
                            // Success means the body's code equals 200; through Objects.equals a
                            // null code simply counts as failure, and the body's msg is toasted.
                            if (Objects.equals(result.getCode(), 200)) {
                                // The token is saved under KEY_BASE_USER_TOKEN before the callback
                                // runs, so the callback can read it.
                                MmkvHolder.kvStore.putString("KEY_BASE_USER_TOKEN", result.getToken());
                                Log.d("PhoneCodeLoginDialog", "onPhoneLoginConfig 接口请求成功：" + result.getCode());
                                if (callback != null) callback.onPermissionResult();
                                // Dismissed only on a 200 code; on any other code or a failed
                                // request the dialog stays open for another try.
                                dismiss();
                            } else {
                                ToastHelper.showToast(result.getMsg());
                            }
                        }

                        @Override
                        public void onHttpFail(@NonNull Throwable throwable) {
                            // A network failure is only logged: no toast is shown and the fields
                            // keep what was entered.
                            com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.w(throwable,
                                    new StringBuilder("onPhoneLoginConfig 接口请求失败："), "PhoneCodeLoginDialog");
                        }
                    });
        }
    }
}
