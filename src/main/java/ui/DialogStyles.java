package ui;

/**
 * Window animations of the dialogs (what BaseDialog.getAnimationStyle returns).
 */
public interface DialogStyles {

    /** Fade in and out, as the platform's dialogs do. */
    int DIALOG_ANIMATION = android.R.style.Animation_Dialog;

    /** Slides in from and out to the bottom edge. */
    int BOTTOM_DIALOG_ANIMATION = com.bravotor.lib_base.R.style.Animation_Design_BottomSheetDialog;
}
