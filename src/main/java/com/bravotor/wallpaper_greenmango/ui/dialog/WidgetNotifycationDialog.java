/*
 * Asks the user to open notification listener access. It reports itself as not cancelable by the
 * user and uses the shared dialog animation style. Its single button launches the system
 * notification listener settings screen, and any click that reaches onSingleClick also dismisses
 * the dialog, so one tap both opens the settings and closes this dialog.
 */
package com.bravotor.wallpaper_greenmango.ui.dialog;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.WidgetPermissionDialogBinding;

import ui.DialogStyles;

/**
 * 开启通知权限的弹窗
 */
public class WidgetNotifycationDialog extends BaseDialog<WidgetPermissionDialogBinding> {
    protected WidgetNotifycationDialog() {
        super(null);
    }

    @Override
    public final boolean isCancelableByUser() {
        // Reports to BaseDialog that the user may not cancel the dialog, so it is left to the
        // button click to close it.
        return false;
    }

    @Override
    public final int getAnimationStyle() {
        return DialogStyles.DIALOG_ANIMATION;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.widget_permission_dialog, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id = R.id.open_notifi_bt;
        ShapeTextView openNotifiBt = (ShapeTextView) ViewBindings.findChildViewById(view, id);
        if (openNotifiBt != null) {
            id = R.id.tv1;
            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                // tv1 is only checked for presence; the binding keeps the ShapeLinearLayout root
                // and the button.
                return new WidgetPermissionDialogBinding((ShapeLinearLayout) view, openNotifiBt);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        setOnClickListeners(binding.openNotifiBt);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.openNotifiBt == view) {
            // Started from the dialog's context with the platform's notification listener settings
            // action and no extra flags.
            getContext().startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
        // Sits outside the if, so any click routed here closes the dialog, including right after
        // the settings screen has been launched.
        dismiss();
    }
}
