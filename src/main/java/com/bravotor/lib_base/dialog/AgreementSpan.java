/*
 * Turns a stretch of agreement text into a link that opens WebActivity with a title and an
 * agreement URL built from MyBaseConfig. The span's type picks both the page and how target is
 * cast: types 0 and 1 treat target as a LoginAgreeAgreementDialog and use its context, and any
 * other type treats it as a BaseVipPayActivity. The link text is drawn without an underline.
 */
package com.bravotor.lib_base.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.base.BaseVipPayActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

/**
 * AgreementSpan
 * 点击span
 */
public final class AgreementSpan extends ClickableSpan {
    /**
     * 0 and 1 select the dialog pages; every other value selects the member service page.
     */
    public final int type;
    public final Object target;

    public AgreementSpan(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = null;
        // The URL's type parameter is not the span's type: span 0 sends type=1, span 1 sends
        // type=0 and any other span sends type=2, so span 0 builds base + "?type=1&vestId=" +
        // vestId + "&api=" + host.
        switch (type) {
            case 0:
                //用户协议
                intent = new Intent(((LoginAgreeAgreementDialog) target).getContext(), WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=1" + "&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
                ((LoginAgreeAgreementDialog) target).getContext().startActivity(intent);
                break;
            case 1:
                //隐私协议
                intent = new Intent(((LoginAgreeAgreementDialog) target).getContext(), WebActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=0" + "&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
                ((LoginAgreeAgreementDialog) target).getContext().startActivity(intent);
                break;
            default:
                //会员服务协议
                intent = new Intent(((BaseVipPayActivity) target), WebActivity.class);
                intent.putExtra("title", "会员服务协议");
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=2" + "&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
                ((BaseVipPayActivity) target).startActivity(intent);
                break;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
