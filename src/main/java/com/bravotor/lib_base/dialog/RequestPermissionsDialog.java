/*
 * Shows a permission request dialog with a fixed title, the caller's message and, when given, a
 * list of permission strings, plus two buttons. The caller sets message, permissions and callback
 * after construction; initView reads them into the binding that inflateBinding builds. The left
 * button only closes the dialog, while the right one asks the callback's activity to request
 * permissions and then closes it.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.base.SettingsDialogListener;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.databinding.BaseDialogRequestPermissionsBinding;

/**
 * RequestPermissionsDialog
 * 自定义dialog
 */
public class RequestPermissionsDialog extends BaseDialog<BaseDialogRequestPermissionsBinding> {


    /**
     * Null or empty hides the hint line; otherwise each entry is shown on its own line.
     */
    public String[] permissions;
    public String message;
    //按钮回调
    public SettingsDialogListener callback;

    public RequestPermissionsDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getWidth() {
        // getDimension returns pixels as a float; the cast drops the fraction, so 478.5 becomes
        // 478.
        return (int) (getContext().getResources().getDimension(R.dimen.base_dp_239));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.base_dialog_request_permissions, null, false);
        // id always holds the last ID looked up, so when a lookup returns null the exception below
        // names that missing view; the lookups stop at the first miss.
        int id = R.id.btnLeft;
        TextView btnLeft = ViewBindings.findChildViewById(view, id);
        if (btnLeft != null) {
            id = R.id.btnRight;
            TextView btnRight = ViewBindings.findChildViewById(view, id);
            if (btnRight != null) {
                id = R.id.tvInfoContent;
                TextView tvInfoContent = ViewBindings.findChildViewById(view, id);
                if (tvInfoContent != null) {
                    id = R.id.tvInfoHint;
                    TextView tvInfoHint = ViewBindings.findChildViewById(view, id);
                    if (tvInfoHint != null) {
                        id = R.id.tvInfoTitle;
                        TextView tvInfoTitle = ViewBindings.findChildViewById(view, id);
                        if (tvInfoTitle != null) {
                            return new BaseDialogRequestPermissionsBinding((ConstraintLayout) view, btnLeft, btnRight,
                                    tvInfoContent, tvInfoHint, tvInfoTitle);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        binding.tvInfoTitle.setText("权限申请");
        // initView reads message and permissions, so both must be set before it runs.
        binding.tvInfoContent.setText(message);
        if (permissions == null || permissions.length == 0) {
            binding.tvInfoHint.setVisibility(View.GONE);
        } else {
            // Each permission is followed by a newline, including the last, so ["a","b"] shows as
            // "a\nb\n".
            StringBuilder builder = new StringBuilder();
            for (String permission : permissions) {
                builder.append(permission);
                builder.append("\n");
            }
            binding.tvInfoHint.setVisibility(View.VISIBLE);
            binding.tvInfoHint.setText(builder);
        }
        setOnClickListeners(binding.btnLeft, binding.btnRight);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.btnLeft == view) {
            dismiss();
        } else if (binding.btnRight == view && null != callback) {
            // The request passes a fixed message and INIT_NECESSARY_CODE, not the permissions
            // array shown in the dialog.
            callback.activity.requestPermissions("程序启动,需要开启电话权限", PermissionCode.INIT_NECESSARY_CODE);
            dismiss();
        }
    }
}
