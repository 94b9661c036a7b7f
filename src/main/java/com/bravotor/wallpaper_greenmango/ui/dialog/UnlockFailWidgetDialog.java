/*
 * Offers a close icon and an ad button after a failed unlock. Both buttons depend on the public
 * listener field, which the caller sets after construction; while that field is null, a tap on
 * either button does nothing. The ad button dismisses this dialog, shows an UnlockWidgetDialog
 * over the listener's activity and schedules a ShowAdRunnable for that activity and dialog.
 */
package com.bravotor.wallpaper_greenmango.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.DialogUnlockFailWidgetBinding;
import com.bravotor.wallpaper_greenmango.ui.activity.EditWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.EditWidgetAdListener;
import com.bravotor.wallpaper_greenmango.ui.activity.ShowAdRunnable;

public class UnlockFailWidgetDialog  extends BaseDialog<DialogUnlockFailWidgetBinding> {


    public EditWidgetAdListener listener;

    public UnlockFailWidgetDialog(Activity context) {
        super(context);
    }


    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_unlock_fail_widget, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.ivTopLogo;
            // ivTopLogo, tvContent and tvTitle are only checked for presence; the binding keeps
            // just the FrameLayout root, the close icon and the ad button.
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.tvContent;
                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.tvReviewAd;
                    TextView tvReviewAd = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvReviewAd != null) {
                        id = R.id.tvTitle;
                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                            return new DialogUnlockFailWidgetBinding((FrameLayout) view, ivClose, tvReviewAd);
                        }
                    }
                }
            }
        }
        // id holds the first ID whose lookup failed, so the message names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initView() {
        setOnClickListeners(binding.ivClose, binding.tvReviewAd);
    }


    @Override
    public final void onSingleClick(View view) {
        if (binding.ivClose == view) {
            // Without a listener, even the close icon leaves the dialog open.
            if (listener == null) {
                return;
            }
            dismiss();
            return;
        }
        if (binding.tvReviewAd == view) {
            if (listener == null) {
                return;
            }
            // This dialog is dismissed before the UnlockWidgetDialog appears.
            dismiss();
            EditWidgetActivity activity = listener.activity;
            UnlockWidgetDialog dialog = new UnlockWidgetDialog(activity);
            dialog.show();
            // ShowAdRunnable receives both the activity and the newly shown dialog, and runs 400
            // ms after it is posted to the activity's root view.
            activity.binding.getRoot().postDelayed(new ShowAdRunnable(activity, dialog), 400L);
        }
    }

}
