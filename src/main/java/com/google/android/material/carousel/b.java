package com.google.android.material.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravotor.lib_base.dialog.GeneralInfoClickCallback;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

/**
 * A merged class of the app (named after an optimised build, not part of Material): the int picks
 * its role.
 * <ul>
 * <li>2, 3: the "cancel" button of the account-security confirm dialogs (logout, delete account):
 * closes the dialog.</li>
 * <li>4, 5: span sizes of the saved-widget lists (MyWidgetListFragment) in their 12-span grid:
 * 4 small widgets three to a row, 5 larger widgets two to a row.</li>
 * <li>11 to 19: span sizes of the widget lists of the launcher's widget picker
 * (SelectWidget11Activity to SelectWidget55Activity, in that order) in their 12-span grid.</li>
 * </ul>
 */
public final class b implements GridSpanSizeLookup, GeneralInfoClickCallback {
    public final int a;

    public b(int kind) {
        this.a = kind;
    }

    @Override
    public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
        switch (a) {
            case 4:
                return 4;
            case 5:
                return 6;
            // 1x1, 1x2, 2x1, 2x2, 3x3 and 4x2 widgets: three to a row.
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return 4;
            // 4x4 and 5x5 widgets: two to a row.
            case 17:
            case 19:
                return 6;
            // 4x6 widgets: one to a row.
            case 18:
                return 12;
            default:
                return gridLayoutManager.getSpanCount();
        }
    }

    @Override
    public void onButtonClick(GeneralInfoDialog generalInfoDialog, View view) {
        generalInfoDialog.dismiss();
    }
}
