/*
 * Clickable span for PhoneCodeLoginDialog text that opens WebActivity with an agreement title and
 * URL, started from the dialog's context. Only type 0 opens the user agreement (URL type=1); every
 * other type opens the privacy agreement (URL type=0). The link is drawn without an underline.
 */
package com.bravotor.lib_base.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

public final class PhoneAgreementSpan extends ClickableSpan {
    public final int type;
    public final PhoneCodeLoginDialog dialog;

    public PhoneAgreementSpan(PhoneCodeLoginDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = null;
        switch (type) {
            case 0:
                //用户协议
                intent = new Intent(dialog.getContext(), WebActivity.class);
                intent.putExtra("title", "用户协议");
                // vestId and api are appended as MyBaseConfig returns them, after the fixed type
                // parameter.
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=1" + "&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
                dialog.getContext().startActivity(intent);
                break;
            default:
                //隐私协议
                intent = new Intent(dialog.getContext(), WebActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=0" + "&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
                dialog.getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the inherited link drawing state and only turns the underline off.
        ds.setUnderlineText(false);
    }
}
