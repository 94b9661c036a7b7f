/*
 * Builds UI hints. showToast constructs a toast view in code: a FrameLayout root holding a
 * vertical box sized by message length, with a rounded translucent background, a hidden icon and
 * centred white text, then posts a runnable holding the root to the shared
 * NetworkUtils.toastHelper handler. showStoragePermissionHint replaces any earlier EasyWindow with
 * a top-centred storage permission window lasting 7200000 ms (two hours) and posts a runnable 100
 * ms later. appContext and the handlers must be set before these methods run.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.CustomToastStyle;
import com.hjq.window.EasyWindow;
import com.bravotor.lib_base.R;

public final class ToastHelper {

    public static Toast toast;

    /**
     * Latest permission hint window, cancelled and replaced on each call so one helper shows at
     * most one at a time.
     */
    public EasyWindow permissionWindow;
    public Handler handler;
    /**
     * Static context used by showToast for views and resources; showToast needs it to be non-null.
     */
    public static Context appContext;


    public static final Object lock = new Object();


    public static void showToast(String msg) {
        ToastHelper helper = NetworkUtils.toastHelper;
        ViewGroup root = new FrameLayout(appContext);
        LinearLayout box = new LinearLayout(appContext);
        root.addView(box);
        // addView without parameters gives the child default FrameLayout.LayoutParams from the
        // parent, which is why the cast after adding works.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) box.getLayoutParams();
        // Width by length: over 10 chars gives base_dp_320, 7 to 10 gives base_dp_210, else
        // base_dp_144. "Saved" (5) gets 144, "Upload failed!" (14) gets 320; null also gets 144.
        if (msg != null && msg.length() > 10) {
            layoutParams.width = (int) appContext.getResources().getDimension(R.dimen.base_dp_320);
        } else if (msg != null && msg.length() > 6) {
            layoutParams.width = (int) appContext.getResources().getDimension(R.dimen.base_dp_210);
        } else {
            layoutParams.width = (int) appContext.getResources().getDimension(R.dimen.base_dp_144);
        }
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        box.setLayoutParams(layoutParams);

        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor("#E6081932"));
        drawable.setCornerRadius(appContext.getResources().getDimension(R.dimen.base_dp_8));
        box.setBackground(drawable);

        // Padding is 32dp left and right and 20dp top and bottom, converted to pixels by
        // getDimension.
        int px32 = (int) appContext.getResources().getDimension(R.dimen.base_dp_32);
        int px20 = (int) appContext.getResources().getDimension(R.dimen.base_dp_20);
        box.setPadding(px32, px20, px32, px20);

        ImageView icon = new ImageView(appContext);
        box.addView(icon);
        // Default LinearLayout.LayoutParams come from adding the icon to the box first.
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
        iconParams.width = (int) appContext.getResources().getDimension(R.dimen.base_dp_36);
        iconParams.height = (int) appContext.getResources().getDimension(R.dimen.base_dp_36);
        iconParams.bottomMargin = 0;
        // GONE takes no space, so with a zero bottom margin the text sits alone in the box.
        icon.setVisibility(View.GONE);
        icon.setLayoutParams(iconParams);

        TextView textView = new TextView(appContext);
        box.addView(textView);
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        textParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        textParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(textParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        // Null or empty messages show as an empty string.
        textView.setText(TextUtils.isEmpty(msg) ? "" : msg);
        // Uses pixel units because getDimension already converts the sp resource to pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appContext.getResources().getDimension(R.dimen.base_sp_14));


        // The root and the constant 2 go to a runnable posted on the shared helper's handler,
        // which must already exist.
        helper.handler.post(new com.google.android.material.bottomappbar.a_2(root, 2));
    }

    public final void showStoragePermissionHint(Activity activity) {
        if (permissionWindow != null) {
            // Cancelling first stops two permission hints stacking on screen.
            permissionWindow.cancel();
        }
        permissionWindow = new EasyWindow(activity)
                .setDuration(7200000)
                .setContentView(new CustomToastStyle(R.layout.base_toast_hint_permissions).createView(activity))
                .setAnimStyle(android.R.style.Animation_Translucent)
                .setText(R.id.tvToastTitle, "存储权限使用说明")
                .setText(R.id.tvToastContent, "选择相册图片,需要您提供存储访问权限")
                .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .setWidth((int) activity.getResources().getDimension(R.dimen.base_dp_265))
                .setYOffset((int) activity.getResources().getDimension(R.dimen.base_dp_128));
        // Uses this helper's own handler, which must be non-null; the runnable gets this helper
        // and the constant 20.
        handler.postDelayed(new androidx.constraintlayout.helper.widget.a_2(this, 20), 100);
    }


}
