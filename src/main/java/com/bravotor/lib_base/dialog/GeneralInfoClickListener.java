package com.bravotor.lib_base.dialog;

import android.view.View;

/**
 * 按钮点击
 */
public final class GeneralInfoClickListener implements View.OnClickListener {

    public final int type;
    public final GeneralInfoDialog dialog;

    public GeneralInfoClickListener(GeneralInfoDialog generalInfoDialog, int type) {
        this.type = type;
        this.dialog = generalInfoDialog;
    }

    @Override
    public final void onClick(View v) {
        // Both branches call onSingleClick, so every type value behaves the same; the clicked view
        // tells the buttons apart.
        switch (type) {
            case 0:
                dialog.onSingleClick(v);
                break;
            default:
                dialog.onSingleClick(v);
                break;
        }
    }
}
