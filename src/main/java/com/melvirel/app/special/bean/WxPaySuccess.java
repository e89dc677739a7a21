/*
 * Immutable holder of the payment result flag; the final field is fixed by the constructor.
 */
package com.melvirel.app.special.bean;

/**
 * Event posted by wxapi.WXPayEntryActivity when WeChat returns a payment result.
 */
public class WxPaySuccess {

    private final boolean paySuccess;

    public WxPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
