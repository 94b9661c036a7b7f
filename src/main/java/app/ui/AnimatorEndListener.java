package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.bravotor.wallpaper_greenmango.databinding.DialogSaveWidgetBinding;
import com.bravotor.wallpaper_greenmango.ui.dialog.SaveWidgetDialog;
import com.yalantis.ucrop.view.OverlayView;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

/**
 * One end listener for several owners. The kind picks how owner is cast: 0 is the save dialog, 1
 * is a SmartRefreshLayout's kernel (RefreshKernel), and any other value is an OverlayView.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                super.onAnimationEnd(animation);
                DialogSaveWidgetBinding binding = (DialogSaveWidgetBinding) ((SaveWidgetDialog) owner).binding;
                // Once the animation finishes, the saving indicator is replaced by the saved view.
                binding.flAnimationBox.setVisibility(View.GONE);
                binding.flDialogBox.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                // The end of the layout's footer animation: the footer locks in the loading state and
                // the load-more listener is told (the kernel's own route to that state).
                RefreshKernel kernel = (RefreshKernel) owner;
                kernel.onAutoLoadMoreAnimationEnd(animation, false);
                break;
            }
            default: {
                OverlayView view1 = ((OverlayView) owner);
                OverlayViewChangeListener listener = view1.getOverlayViewChangeListener();

                // Without a change listener, the overlay rectangle is never pushed to the crop
                // image view.
                if (null == listener) {
                    return;
                }
                listener.onCropRectUpdated(view1.getCropViewRect());
            }
        }
    }

    public final int kind;
    public final Object owner;

    public AnimatorEndListener(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
