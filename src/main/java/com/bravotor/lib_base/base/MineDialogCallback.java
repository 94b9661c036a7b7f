/*
 * Runs after a PhoneCodeLoginDialog completes and refreshes user info with argument 1 for
 * whichever listener opened the dialog.
 */
package com.bravotor.lib_base.base;

import com.bravotor.lib_base.dialog.PermissionResultCallback;

public final class MineDialogCallback implements PermissionResultCallback {
    public final Object object;
    public final int mode;

    public MineDialogCallback(Object object, int mode) {
        this.mode = mode;
        this.object = object;
    }

    @Override
    public final void onPermissionResult() {
        // Mode must match the type of object, as the opening classes pass it: 0 for
        // MineLoginListener, 1 for MineTokenListener, 2 for VipTokenListener and any other value
        // for VipLoginListener. A mismatch throws ClassCastException.
        switch (mode) {
            case 0:
                MineLoginListener listener = (MineLoginListener) object;
                listener.fragment.fetchUserInfo(1);
                break;
            case 1:
                MineTokenListener listener1 = (MineTokenListener) object;
                listener1.fragment.fetchUserInfo(1);
                break;
            case 2:
                VipTokenListener listener2 = (VipTokenListener) object;
                BaseVipPayActivity.refreshUserInfo(listener2.activity, 1);
                break;
            default:
                VipLoginListener listener3 = (VipLoginListener) object;
                BaseVipPayActivity.refreshUserInfo(listener3.activity, 1);
                break;
        }
    }
}
