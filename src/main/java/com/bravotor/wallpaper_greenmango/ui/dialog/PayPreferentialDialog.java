/*
 * Shows a discounted membership offer with a ten-minute countdown that starts from the last unpaid
 * order time stored in MMKV. initView fills the price card from memberInfo, formats prices through
 * formatPrice, computes remainingMillis and then calls updateCountDown. updateCountDown decrements
 * remainingMillis, redraws the timer text and posts message 1001 to countDownHandler one second
 * later. remainingMillis is set in initView and read and changed by updateCountDown, so initView
 * must run first. Submit opens VipPayActivity and dismisses; cancel only dismisses.
 */
package com.bravotor.wallpaper_greenmango.ui.dialog;

import app.ads.MmkvHolder;
import app.ui.MessageHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.hutool.core.date.DateUtil;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.data.net.api.GetVipItemsApi;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.DialogPayPreferentialBinding;
import com.bravotor.wallpaper_greenmango.ui.activity.VipPayActivity;

import java.util.concurrent.TimeUnit;

public class PayPreferentialDialog extends BaseDialog<DialogPayPreferentialBinding> {

    /**
     * Zero, used as the starting remainingMillis and as the argument of the hours computation in
     * updateCountDown.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * 会员套餐信息
     */
    public final GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO memberInfo;

    /**
     * 剩余倒计时的时间
     */
    public long remainingMillis = DEFAULT_VALUE;

    /**
     * 定时器
     */
    public final MessageHandler countDownHandler = new MessageHandler(this, Looper.getMainLooper(), 0);

    /**
     * memberInfo is dereferenced in initView without a null check, so it must be non-null.
     */
    public PayPreferentialDialog(Activity activity, GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO memberInfo) {
        super(activity);
        this.memberInfo = memberInfo;
    }

    /**
     * Rounds to two decimals with String.format, which uses the default locale, and then trims
     * zeros. 12.00 becomes "12", 12.50 becomes "12.5", and 12.34 is returned as is. If the locale
     * writes a comma as the decimal separator, neither pattern matches and the two-decimal string
     * is returned unchanged.
     */
    public static String formatPrice(double number) {
        // 1. 先保留2位小数
        String formatted = String.format("%.2f", number);

        // 2. 去掉无效的零
        if (formatted.matches(".*\\.[0].*")) {
            // 小数点后第一位是0
            formatted = formatted.replaceAll("\\..*", ""); // 去掉整个小数部分
        } else if (formatted.matches(".*\\.[^0]0.*")) {
            // 小数点第二位是0
            formatted = formatted.replaceAll("(\\.[^0])0.*", "$1"); // 只保留第一位小数
        }

        return formatted;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_pay_preferential, null, false);
        // id tracks the current lookup, so the exception after the block names the first view that
        // was not found.
        int id;
        // 校验布局中必需的子视图
        missingId:
        {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(view, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.ivPreferentialStamp;
            ImageView ivPreferentialStamp = ViewBindings.findChildViewById(view, id);
            if (ivPreferentialStamp == null) {
                break missingId;
            }
            id = R.id.tvCountDown;
            TextView tvCountDown = ViewBindings.findChildViewById(view, id);
            if (tvCountDown == null) {
                break missingId;
            }
            id = R.id.tvCountDownFlex;
            TextView tvCountDownFlex = ViewBindings.findChildViewById(view, id);
            if (tvCountDownFlex == null) {
                break missingId;
            }
            id = R.id.tvPreferentialTitle;
            TextView tvPreferentialTitle = ViewBindings.findChildViewById(view, id);
            if (tvPreferentialTitle == null) {
                break missingId;
            }
            id = R.id.tvPreferentialTopCardContent;
            TextView tvPreferentialTopCardContent = ViewBindings.findChildViewById(view, id);
            if (tvPreferentialTopCardContent == null) {
                break missingId;
            }
            id = R.id.tvPreferentialTopCardOffersPrice;
            TextView tvPreferentialTopCardOffersPrice = ViewBindings.findChildViewById(view, id);
            if (tvPreferentialTopCardOffersPrice == null) {
                break missingId;
            }
            id = R.id.tvPreferentialTopCardOffersTitle;
            TextView tvPreferentialTopCardOffersTitle = ViewBindings.findChildViewById(view, id);
            if (tvPreferentialTopCardOffersTitle == null) {
                break missingId;
            }
            id = R.id.tvPreferentialTopCardOriginalPrice;
            TextView tvPreferentialTopCardOriginalPrice = ViewBindings.findChildViewById(view, id);
            if (tvPreferentialTopCardOriginalPrice == null) {
                break missingId;
            }
            id = R.id.tvPreferentialTopCardTitle;
            TextView tvPreferentialTopCardTitle = ViewBindings.findChildViewById(view, id);
            if (tvPreferentialTopCardTitle == null) {
                break missingId;
            }
            id = R.id.tvStampPrice;
            TextView tvStampPrice = ViewBindings.findChildViewById(view, id);
            if (tvStampPrice == null) {
                break missingId;
            }
            // The six background views below are only checked for presence and are never passed to
            // the binding.
            id = R.id.vbgCountDown;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.vbgGradient1;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.vbgGradient2;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.vbgGradient3;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.vbgPreferentialTopCard;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.vbgPreferentialTopCard2;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The binding gets the root and eight children. The stamp image, the title, the offers
            // title and the flexible countdown text are checked but not kept.
            return new DialogPayPreferentialBinding((ConstraintLayout) view, btnCancel, btnSubmit, tvCountDown,
                    tvPreferentialTopCardContent, tvPreferentialTopCardOffersPrice,
                    tvPreferentialTopCardOriginalPrice, tvPreferentialTopCardTitle, tvStampPrice);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {

        //展示会员信息
        binding.tvPreferentialTopCardTitle.setText(memberInfo.getMembershipName());
        binding.tvPreferentialTopCardContent.setText(memberInfo.getPublicityText());
        // Example: an original price of 30 is shown as "原价30元".
        binding.tvPreferentialTopCardOriginalPrice.setText("原价" + formatPrice(memberInfo.getOriginPrice()) + "元");
        // Plain string concatenation, so the current price skips formatPrice trimming.
        binding.tvPreferentialTopCardOffersPrice.setText(memberInfo.getPrice() + "");
        // Example: 30 − 19.9 yields 10.100000000000001, which formatPrice turns into "10.10" and
        // then "10.1".
        double result = memberInfo.getOriginPrice() - memberInfo.getPrice();
        binding.tvStampPrice.setText(formatPrice(result));

        // 上次未支付订单时间 + 10 分钟 - 当前时间
        remainingMillis = MmkvHolder.kvStore.getLong("KEY_LAST_NOT_PAY_ORDER", 0L) + 10 * 60 * 1000 - DateUtil.date().getTime();

        // Example: if the order was stored four minutes ago, remainingMillis is 360000 here. When
        // the key is absent, getLong returns 0 and the value is far negative, so updateCountDown
        // returns at once and tvCountDown keeps its layout text.
        updateCountDown();

        setOnClickListeners(binding.btnSubmit, binding.btnCancel);
    }

    /**
     * Subtracts one second before the check. Once one second or less remains, it returns without
     * redrawing or rescheduling, and that ends the countdown. Example: 360000 becomes 359000,
     * giving 5 minutes and 359 − 300 = 59 seconds, so the text reads "00:05:59".
     */
    public final void updateCountDown() {
        long interval = 1000;
        remainingMillis -= interval;

        if (remainingMillis <= interval) {
            return;
        }

        // 计算时、分、秒
        long hours = TimeUnit.MILLISECONDS.toHours(DEFAULT_VALUE);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis) -
                TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis) -
                TimeUnit.HOURS.toSeconds(hours) -
                TimeUnit.MINUTES.toSeconds(minutes);

        // 更新 UI
        binding.tvCountDown.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));

        // 继续倒计时
        countDownHandler.removeMessages(1001);
        // Any pending 1001 message is removed first, so repeated calls leave a single scheduled
        // tick one second out.
        countDownHandler.sendEmptyMessageDelayed(1001, interval);
    }

    @Override
    public final void onSingleClick(View view) {
        // Navigation starts before dismiss, using the activity that was handed to BaseDialog.
        if (binding.btnSubmit == view) {
            activity.startActivity(new Intent(activity, VipPayActivity.class));
            dismiss();
        } else if (binding.btnCancel == view) {
            dismiss();
        }
    }
}
