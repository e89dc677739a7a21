/*
 * Checks that WeChat can be reached, copies the order's pay parameters into a PayReq, and hands
 * the request to WeChat. Every failure path goes through fail, so PAY_STATUS listeners get exactly
 * one failure event per failed attempt. A request that is sent successfully posts nothing here.
 */
package app.util;

import android.app.Activity;

import com.melvirel.app.special.base.MyApp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import event.EventMessage;
import event.EventType;
import toast.ToastUtils;

/**
 * Hands a server-signed WeChat Pay order to the WeChat app. The result comes back through
 * wxapi.WXPayEntryActivity.
 */
public class WxPayHelper {

    /**
     * payInfo is the order's pay parameters as JSON, with WeChat's field names (appid, partnerid,
     * prepayid, package, noncestr, timestamp, sign). When WeChat is missing or the parameters do
     * not parse, a toast is shown and PAY_STATUS 404 posted, as for a failed payment.
     */
    public static void pay(Activity activity, String payInfo) {
        // Either the app instance or its WeChat API can be missing, and both cases are treated
        // like WeChat not being installed.
        IWXAPI api = MyApp.getInstance() == null ? null : MyApp.getInstance().getWxApi();
        if (api == null || !api.isWXAppInstalled()) {
            fail("请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(payInfo);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            // package is the only optional key: when it is absent the fixed value Sign=WXPay is
            // used. Every other key is read with getString, so a missing one throws into the
            // catch.
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (Exception e) {
            fail("订单信息有误，支付失败");
            return;
        }
        // A false result means the request never reached WeChat.
        if (!api.sendReq(req)) {
            fail("无法打开微信支付");
        }
    }

    /**
     * Shows the message and posts status 404 in one place, so every failure looks the same to
     * listeners.
     */
    private static void fail(String message) {
        ToastUtils.show(message);
        EventBus.getDefault().post(new EventMessage(EventType.PAY_STATUS, 404));
    }
}
