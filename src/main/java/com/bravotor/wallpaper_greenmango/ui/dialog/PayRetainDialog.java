/*
 * Shows a non-cancelable dialog with a go-to-pay button and a close icon. initView wires both to
 * onSingleClick. Each button acts only after callback has been assigned from outside; until then,
 * clicks leave the dialog open. Go-to-pay just dismisses. Close dismisses and then asks the
 * VipPayActivity held in callback.target to exit to main or finish.
 */
package com.bravotor.wallpaper_greenmango.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.stats.DeviceStatsHelper;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.DialogPayRetainBinding;
import com.bravotor.wallpaper_greenmango.ui.activity.VipPayActivity;

public class PayRetainDialog extends BaseDialog<DialogPayRetainBinding> {

    /**
     * 回调监听
     */
    public DeviceStatsHelper callback;

    //构造函数
    public PayRetainDialog(Activity activity) {
        // callback starts null, so the caller must set it before either button does anything.
        super(activity);
    }

    @Override
    public final boolean isCancelableByUser() {
        return false;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_pay_retain, null, false);
        // id holds the current lookup, so a break reports the first missing view by name.
        int id;
        // 校验布局中必需的子视图
        missingId:
        {
            id = R.id.btnGotoPay;
            ImageView btnGotoPay = ViewBindings.findChildViewById(view, id);
            if (btnGotoPay == null) {
                break missingId;
            }
            // The cast runs only after btnGotoPay is found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-view
            // message.
            ConstraintLayout rootView = (ConstraintLayout) view;
            id = R.id.ivCardBg;
            ImageView ivCardBg = ViewBindings.findChildViewById(view, id);
            if (ivCardBg == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.llReason1;
            LinearLayout llReason1 = ViewBindings.findChildViewById(view, id);
            if (llReason1 == null) {
                break missingId;
            }
            id = R.id.llReason2;
            LinearLayout llReason2 = ViewBindings.findChildViewById(view, id);
            if (llReason2 == null) {
                break missingId;
            }
            id = R.id.llReason3;
            LinearLayout llReason3 = ViewBindings.findChildViewById(view, id);
            if (llReason3 == null) {
                break missingId;
            }
            id = R.id.llReason4;
            LinearLayout llReason4 = ViewBindings.findChildViewById(view, id);
            if (llReason4 == null) {
                break missingId;
            }
            id = R.id.llReasonTitle;
            LinearLayout llReasonTitle = ViewBindings.findChildViewById(view, id);
            if (llReasonTitle == null) {
                break missingId;
            }
            // Only the root, btnGotoPay and ivClose reach the binding. The card background and the
            // reason rows are presence checks only.
            return new DialogPayRetainBinding(rootView, btnGotoPay, ivClose);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // Only these two views route clicks to onSingleClick.
        setOnClickListeners(binding.btnGotoPay, binding.ivClose);
    }

    @Override
    public final void onSingleClick(View view) {
        // Go-to-pay dismisses without calling anything on callback; the null check only decides
        // whether the dialog closes.
        if (binding.btnGotoPay == view) {
            if (callback != null) {
                dismiss();
            }
        } else if (binding.ivClose == view) {
            if (callback != null) {
                // Closing requires callback.target to be a VipPayActivity. Any other target throws
                // ClassCastException after the dialog is already dismissed.
                dismiss();
                ((VipPayActivity) callback.target).exitToMainOrFinish();
            }
        }
    }
}
