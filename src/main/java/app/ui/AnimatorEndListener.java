package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravotor.wallpaper_greenmango.databinding.DialogSaveWidgetBinding;
import com.bravotor.wallpaper_greenmango.ui.dialog.SaveWidgetDialog;
import com.tencent.bugly.proguard.q;
import com.yalantis.ucrop.view.OverlayView;

import app.crop.CropOverlayListener;
import app.listener.ResetListener;
import app.overlay.OverlayChangeListener;
import app.refresh.RefreshLayoutHolder;

/**
 * One end listener for several owners. The kind picks how owner is cast: 0 is the save dialog, 1
 * is the refresh-layout path, and any other value is an OverlayView.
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
                SmartRefreshLayout refreshLayout = ((RefreshLayoutHolder) ((q) owner).c).refreshLayout;
                refreshLayout.N = true;
                // The reset listener is optional. Without one, only the field above is set.
                ResetListener mResetListener = refreshLayout.p0;
                if (null != mResetListener) mResetListener.onReset();
                break;
            }
            default: {
                OverlayView view1 = ((OverlayView) owner);
                OverlayChangeListener listener = view1.A;

                // Without a change listener, the overlay rectangle is never pushed to the crop
                // image view.
                if (null == listener) {
                    return;
                }
                ((CropOverlayListener) listener).cropView.imageView.setCropRect(((RectF) view1.a));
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
