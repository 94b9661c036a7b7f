/*
 * Inflates a dialog that holds a Lottie animation view in a flDialogBox frame and keeps no
 * listeners or state of its own; UnlockFailWidgetDialog creates and shows it just before
 * scheduling its ad runnable.
 */
package com.bravotor.wallpaper_greenmango.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.DialogUnlockWidgetBinding;

/**
 * 开通中
 */
public class UnlockWidgetDialog extends BaseDialog<DialogUnlockWidgetBinding> {
    public UnlockWidgetDialog(Activity context) {
        super(context);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_unlock_widget, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id = R.id.flDialogBox;
        // Both children are only checked for presence; the binding is built from the root alone,
        // which must be a FrameLayout.
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.lottieAnimation;
            if ((LottieAnimationView) ViewBindings.findChildViewById(view, id) != null) {
                return new DialogUnlockWidgetBinding((FrameLayout) view);
            }
        }
        // Names whichever of the two IDs was found missing first.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing is wired here; the view tree comes entirely from the layout.
     */
    @Override
    public final void initView() {

    }

}
