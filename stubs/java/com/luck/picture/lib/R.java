// Stand-in for PictureSelector's resources (com.luck.picture.lib.R): the window animations of its
// screens, here the platform's fade animations.
package com.luck.picture.lib;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int ps_anim_enter = android.R.anim.fade_in;
        public static final int ps_anim_exit = android.R.anim.fade_out;

        private anim() {
        }
    }
}
