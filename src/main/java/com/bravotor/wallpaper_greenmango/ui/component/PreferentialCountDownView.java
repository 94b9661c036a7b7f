/*
 * Shows a limited-offer countdown. Each updateCountdown call takes one second off remainingMillis.
 * When the time runs out, it clears both times, drops any pending tick and hides the view.
 * Otherwise it writes the time as HH:MM:SS into the bound text view and schedules message 1001 on
 * the main-looper handler one second later. binding is not set here, so it must be assigned before
 * the first call.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.MessageHandler;

import com.bravotor.wallpaper_greenmango.databinding.IncludePreferentialCountdownBinding;

import java.util.concurrent.TimeUnit;

/**
 * 限时优惠倒计时
 */
public class PreferentialCountDownView extends FrameLayout {

    /**
     * Reset to 0 when the countdown ends.
     */
    public long targetMillis = 0;
    /**
     * Milliseconds left; lowered by 1000 on each call.
     */
    public long remainingMillis = 0;

    public IncludePreferentialCountdownBinding binding;
    public final MessageHandler handler = new MessageHandler(this, Looper.getMainLooper(), 6);

    public PreferentialCountDownView(@NonNull Context context) {
        super(context);
    }

    public PreferentialCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferentialCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 更新倒计时
     */
    public final void updateCountdown() {
        remainingMillis -= 1000;
        // Example: from 2000 one call gives 1000, so the view hides and the last text shown was
        // 00:00:02.
        if (remainingMillis <= 1000) {
            // 清除
            targetMillis = 0;
            remainingMillis = 0;
            // Stops a tick already queued so the hidden view isn't updated again.
            handler.removeMessages(1001);
            // 隐藏
            setVisibility(View.GONE);
            return;
        }

        // 展示剩余时间
        TextView tv = binding.tvCountDown;
        // 小时位固定为 0，分钟位显示全部剩余分钟
        long hours = TimeUnit.MILLISECONDS.toHours(0L);
        // Because hours is 0, minutes can exceed 59. Example: 3,725,000 ms gives 62 minutes and 5
        // seconds, shown as "00:62:05".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);
        tv.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));

        // Removing before sending keeps at most one 1001 message queued.
        handler.removeMessages(1001);
        handler.sendEmptyMessageDelayed(1001, 1000);
    }
}
