/*
 * Base dialog that builds its view binding in the constructor, so callers can fill in and wire its
 * views before showing it. onCreate sets the binding's root as content, installs the dismiss
 * listener and calls the subclass's initView. show() then applies the width, height, gravity and
 * animation hooks to the window, ties touch-outside cancelling to isCancelableByUser, and dims
 * whatever is behind the dialog. isCancelableByUser is false only for PrivacyProtectionDialog,
 * which then ignores back presses and outside touches.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import ui.DialogStyles;
import ui.SingleClickListener;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.dialog.PrivacyProtectionDialog;

public abstract class BaseDialog<VB extends ViewBinding> extends AppCompatDialog implements SingleClickListener, DialogStyles {

    public final VB binding;
    public final Activity activity;

    public BaseDialog(Activity activity) {
        this(activity, R.style.BaseDialog);
    }

    @SuppressWarnings("unchecked")
    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        // Runs during construction, before any subclass field initialisers, so inflateBinding must
        // not depend on the subclass's own fields.
        this.binding = (VB) inflateBinding(getLayoutInflater());
        // Hook that runs once the binding exists, receiving the theme chosen by the caller.
        onThemeSet(themeResId);
    }

    public void onThemeSet(int themeResId) {
    }

    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater);

    @Override
    public final void onBackPressed() {
        // Back presses are ignored when the dialog may not be closed by the user.
        if (!isCancelableByUser()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setOnDismissListener(new DialogDismissListener(this));
        // initView runs after the content is set, so the views are already attached.
        initView();
    }

    /* 是否允许通过用户操作关闭弹窗：true可以 false不可以 */
    public boolean isCancelableByUser() { return !(this instanceof PrivacyProtectionDialog); }

    /* 宽 */
    public int getWidth(){ return ViewGroup.LayoutParams.WRAP_CONTENT; }

    /* 高 */
    public int getHeight(){ return ViewGroup.LayoutParams.WRAP_CONTENT; }

    /* 左右位置（Gravity.CENTER、Gravity.CENTER_HORIZONTAL、Gravity.CENTER_VERTICAL） */
    public int getGravity(){ return Gravity.CENTER; }

    /* 动画样式 */
    public int getAnimationStyle() { return -1; }

    public abstract void initView();

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public void show() {
        // The window attributes are applied after super.show(), which creates the window they
        // modify.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getWidth();
            layoutParams.height = getHeight();
            layoutParams.gravity = getGravity();
            layoutParams.windowAnimations = getAnimationStyle();
            window.setAttributes(layoutParams);
        }
        // Touches outside dismiss the dialog only when the user may cancel it.
        setCanceledOnTouchOutside(isCancelableByUser());
        // 背景变暗
        Window w = getWindow();
        if (w != null) {
            w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
