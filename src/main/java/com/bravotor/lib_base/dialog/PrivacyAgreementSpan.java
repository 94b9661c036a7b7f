/*
 * Makes an agreement link in the privacy dialog: a click opens WebActivity with a title and a URL
 * built from the base config's protection URL, vest id and API host, and the link is drawn without
 * an underline.
 */
package com.bravotor.lib_base.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

/**
 * 隐私政策弹窗中的协议链接：type 0 打开用户协议，其他打开隐私政策
 */
public final class PrivacyAgreementSpan extends ClickableSpan {
    public final int type;
    public final PrivacyProtectionDialog dialog;

    public PrivacyAgreementSpan(PrivacyProtectionDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(dialog.getContext(), WebActivity.class);
        // The query type is the reverse of the span type: span type 0 sends type=1 and any other
        // span type sends type=0.
        if (type == 0) {
            //用户协议
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=1" + "&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
        } else {
            //隐私政策
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=0" + "&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
        }
        // The dialog's context both builds the intent and starts the activity.
        dialog.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies ClickableSpan's link colour and underline; only the underline is then
        // turned off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
