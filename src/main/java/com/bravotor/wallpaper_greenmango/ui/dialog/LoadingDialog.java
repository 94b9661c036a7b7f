/*
 * Shows a fixed-size, centered loading dialog that the user cannot dismiss. The layout is inflated
 * and checked for the progress text and the progress container before the binding is built.
 * initView and onSingleClick do nothing, so the dialog only goes away when other code dismisses
 * it.
 */
package com.bravotor.wallpaper_greenmango.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.LoadingLayoutBinding;

public class LoadingDialog extends BaseDialog<LoadingLayoutBinding> {

    public LoadingDialog(Activity activity) {
        super(activity);
    }

    /**
     * Returns false, so BaseDialog is told that the user may not cancel this dialog.
     */
    @Override
    public final boolean isCancelableByUser() {
        return false;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.loading_layout, null, false);
        // id always holds the id that was looked up last. When a check breaks out of the labeled
        // block, it therefore names the first missing view in the exception message.
        int id;
        // 校验布局中必需的子视图
        missingId:
        {
            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(view, id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.progressView;
            FrameLayout progressView = ViewBindings.findChildViewById(view, id);
            if (progressView == null) {
                break missingId;
            }
            // Only the root reaches the binding. The two lookups exist solely to fail fast when
            // the layout lacks either view.
            return new LoadingLayoutBinding((LinearLayout) view);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getWidth() {
        // getDimension returns pixels as a float, and the cast drops any fraction.
        return (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_273);
    }

    @Override
    public final int getHeight() {
        return (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_281);
    }

    @Override
    public final void onSingleClick(View view) {

    }
}
