/*
 * A non-cancelable dialog that plays a one-shot Lottie animation in flAnimationBox while
 * flDialogBox stays hidden, and that has two text actions. Closing asks callback to close the
 * activity, and opening asks it to open the user's widgets and finish; both then dismiss the
 * dialog. An AnimatorEndListener built from this dialog is attached to the animation. When
 * callback is null, the two actions only dismiss.
 */
package com.bravotor.wallpaper_greenmango.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.AnimatorEndListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.DialogSaveWidgetBinding;
import com.bravotor.wallpaper_greenmango.ui.activity.EditWidgetAdListener;

public class SaveWidgetDialog extends BaseDialog<DialogSaveWidgetBinding> {

    //默认值
    public static final int DEFAULT_VALUE = 0;

    /**
     * May be null; each click checks it before use.
     */
    public final EditWidgetAdListener callback;

    public SaveWidgetDialog(Activity context, EditWidgetAdListener callback) {
        super(context);
        this.callback = callback;
    }


    @Override
    public final boolean isCancelableByUser() {
        return false;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_save_widget, null, false);
        // id tracks the current lookup, so the exception names the first missing view.
        int id;
        // 校验布局中必需的子视图
        missingId:
        {
            id = R.id.flAnimationBox;
            FrameLayout flAnimationBox = ViewBindings.findChildViewById(view, id);
            if (flAnimationBox == null) {
                break missingId;
            }
            id = R.id.flDialogBox;
            FrameLayout flDialogBox = ViewBindings.findChildViewById(view, id);
            if (flDialogBox == null) {
                break missingId;
            }
            id = R.id.lottieAnimation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(view, id);
            if (lottieAnimation == null) {
                break missingId;
            }
            id = R.id.tvCloseDialog;
            TextView tvCloseDialog = ViewBindings.findChildViewById(view, id);
            if (tvCloseDialog == null) {
                break missingId;
            }
            id = R.id.tvOpenMyWidget;
            TextView tvOpenMyWidget = ViewBindings.findChildViewById(view, id);
            if (tvOpenMyWidget == null) {
                break missingId;
            }
            // All five checked children are passed to the binding, and the root must be a
            // FrameLayout.
            return new DialogSaveWidgetBinding((FrameLayout) view, flAnimationBox, flDialogBox, lottieAnimation,
                    tvCloseDialog, tvOpenMyWidget);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        //设置默认视图状态
        binding.flAnimationBox.setVisibility(View.VISIBLE);
        // Only the animation box shows at first; this class itself never makes flDialogBox
        // visible.
        binding.flDialogBox.setVisibility(View.GONE);

        binding.lottieAnimation.setAnimation(R.raw.lottie_add_widget_to_launcher);
        // A repeat count of 0 plays the animation once with no repeats.
        binding.lottieAnimation.setRepeatCount(DEFAULT_VALUE);
        binding.lottieAnimation.playAnimation();
        // Passes this dialog and 0 to AnimatorEndListener, which receives the animation's events.
        binding.lottieAnimation.addAnimatorListener(new AnimatorEndListener(this, 0));

        setOnClickListeners(binding.tvCloseDialog, binding.tvOpenMyWidget);
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getWidth() {
        // The dimension is converted to pixels and the fraction is truncated.
        return (int) (getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_273));
    }

    @Override
    public final int getHeight() {
        return (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_281);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.tvCloseDialog == view) {
            // The callback runs before dismiss, while the dialog is still showing.
            if (callback != null) {
                callback.closeActivity();
            }
            dismiss();
        } else if (binding.tvOpenMyWidget == view) {
            if (callback != null) {
                callback.openMyWidgetAndFinish();
            }
            dismiss();
        }
    }
}
