package com.bravotor.lib_base.base;

import android.content.DialogInterface;
import android.util.Log;

/**
 * The dismiss listener BaseDialog sets on every dialog when it is first shown: records which
 * dialog closed.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialog<?> dialog;

    public DialogDismissListener(BaseDialog<?> dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Log.d("BaseDialog", "弹窗关闭：" + dialog.getClass().getSimpleName());
    }
}
