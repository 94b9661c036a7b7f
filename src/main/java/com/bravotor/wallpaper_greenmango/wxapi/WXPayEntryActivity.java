package com.bravotor.wallpaper_greenmango.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ads.MmkvHolder;

/**
 * 微信支付结果页：WeChat opens it (by this name, in the app's package) with the pay result; it
 * passes the result on to the VIP pay screen as the "com.bravotor.REC_ACTION_WECHAT_RESULT"
 * broadcast (extras "type" and "errCode") and closes. Must be declared in the manifest, exported.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = MmkvHolder.kvStore.getString("KEY_BASE_WECHAT_APPID", "");
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("BaseActivity", "微信支付回调 type=" + baseResp.getType() + ",errCode=" + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("com.bravotor.REC_ACTION_WECHAT_RESULT");
            intent.setPackage(getPackageName());
            intent.putExtra("type", baseResp.getType());
            intent.putExtra("errCode", baseResp.errCode);
            sendBroadcast(intent);
        }
        finish();
    }
}
