/*
 * Bottom sheet that shows whether notifications and the battery optimization exemption are
 * granted, with a button for each that opens the matching system settings. initView reads both
 * states, disables a granted button labeled "已开启", and enables an ungranted one labeled "去开启". A
 * click tries a specific settings screen, falls back to a broader one if the launch throws, and
 * then dismisses. It slides in from the bottom at full width.
 */
package com.bravotor.wallpaper_greenmango.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.PermissionBottomDialogBinding;

import ui.DialogStyles;

public class PermissBottomDialog extends BaseDialog<PermissionBottomDialogBinding> {

    //构造函数
    protected PermissBottomDialog() {
        super(null);
    }

    @Override
    public final boolean isCancelableByUser() {
        // Returns true, so the user may dismiss this sheet.
        return true;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.permission_bottom_dialog, null, false);
        // id tracks the current lookup, so the exception names the first missing button.
        int id;
        // 校验布局中必需的子视图
        missingId:
        {
            id = R.id.notification_bt;
            ShapeButton notificationBt = ViewBindings.findChildViewById(view, id);
            if (notificationBt == null) {
                break missingId;
            }
            id = R.id.power_bt;
            ShapeButton powerBt = ViewBindings.findChildViewById(view, id);
            if (powerBt == null) {
                break missingId;
            }
            // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
            return new PermissionBottomDialogBinding((ShapeLinearLayout) view, notificationBt, powerBt);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initView() {
        // On Android 13 and later the POST_NOTIFICATIONS grant is checked; on earlier versions,
        // NotificationManagerCompat is asked.
        boolean permission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //判断app是否已经获得通知权限
            permission = PackageManager.PERMISSION_GRANTED == getContext().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            //判断app是否已经获得通知权限
            NotificationManagerCompat notification = NotificationManagerCompat.from(getContext());
            permission = notification.areNotificationsEnabled();
        }

        //是否已忽略电池优化
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        // True when this package is exempt from battery optimization.
        boolean powerPermission = powerManager.isIgnoringBatteryOptimizations(getContext().getPackageName());

        // A disabled button cannot be clicked, so onSingleClick only hears from a button whose
        // permission was off when initView ran.
        if (permission) {
            binding.notificationBt.setText("已开启");
            binding.notificationBt.setEnabled(false);
        } else {
            binding.notificationBt.setText("去开启");
            binding.notificationBt.setEnabled(true);
        }

        if (powerPermission) {
            binding.powerBt.setText("已开启");
            binding.powerBt.setEnabled(false);
        } else {
            binding.powerBt.setText("去开启");
            binding.powerBt.setEnabled(true);
        }

        setOnClickListeners(binding.notificationBt, binding.powerBt);
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getHeight() {
        return (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_281);
    }

    @Override
    public final int getAnimationStyle() {
        return DialogStyles.BOTTOM_DIALOG_ANIMATION;
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.notificationBt == view) {
            Context context = getContext();
            // If the direct notification page cannot be launched, for example because no activity
            // handles it, the app details page for this package opens instead. That fallback
            // launch is not guarded.
            try {
                // 尝试直接跳转到应用的通知设置页面
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                context.startActivity(intent);
            } catch (Exception e) {
                //跳转到应用详情页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a "package:" URI from this app's package name, which the details screen
                // uses to pick the app.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        } else if (binding.powerBt == view) {
            Context context = getContext();
            // The general Settings screen is the fallback when the battery optimization list
            // cannot be opened.
            try {
                // 尝试直接跳转到电池优化页面
                Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                context.startActivity(intent);
            } catch (Exception e) {
                // 如果某些设备不支持直接跳转，则回退到系统设置
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                context.startActivity(intent);
            }
        }
        // Runs after every click, including a view that matches neither button.
        dismiss();
    }
}
