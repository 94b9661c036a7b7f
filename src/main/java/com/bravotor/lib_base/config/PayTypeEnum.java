package com.bravotor.lib_base.config;

/**
 * 支付方式。接口中 payType：1 微信支付，2 支付宝
 */
public enum PayTypeEnum {
    None,
    AliPay,
    WechatPay
}
