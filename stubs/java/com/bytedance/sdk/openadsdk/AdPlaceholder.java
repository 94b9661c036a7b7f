// Part of the stand-in for the Pangle / GroMore ad SDK (com.bytedance.sdk.openadsdk): builds the
// plain view that every placeholder ad shows, a solid coloured box with the word "Ad", and keeps
// the show state behind each ad's mediation manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

final class AdPlaceholder {

    static final int SPLASH_COLOR = 0xFF3949AB;
    static final int BANNER_COLOR = 0xFFE0E0E0;
    static final int FEED_COLOR = 0xFFFFE0B2;
    static final int FULL_SCREEN_COLOR = 0xFF263238;
    static final int REWARD_COLOR = 0xFF1B5E20;

    private AdPlaceholder() {
    }

    /**
     * A box of the given colour holding a centred "Ad" label. A width or height of 0 or less
     * becomes fillWidth / fillHeight (a LayoutParams constant).
     */
    static FrameLayout create(Context context, int color, int width, int height, int fillWidth, int fillHeight) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(color);
        box.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : fillWidth, height > 0 ? height : fillHeight));
        box.setClickable(true);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(isDark(color) ? Color.WHITE : Color.BLACK);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        box.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }

    private static boolean isDark(int color) {
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 < 128000;
    }

    /** The mediation manager of one ad: it has price information once the ad was shown. */
    static final class ShowInfo implements MediationSplashManager, MediationFullScreenManager {
        private final String slotId;
        private final String ritType;
        private MediationAdEcpmInfo ecpmInfo;

        ShowInfo(String slotId, String ritType) {
            this.slotId = slotId;
            this.ritType = ritType;
        }

        void markShown() {
            if (ecpmInfo == null) {
                ecpmInfo = new MediationAdEcpmInfo(slotId, ritType);
            }
        }

        boolean isShown() {
            return ecpmInfo != null;
        }

        @Override
        public MediationAdEcpmInfo getShowEcpm() {
            return ecpmInfo;
        }
    }
}
