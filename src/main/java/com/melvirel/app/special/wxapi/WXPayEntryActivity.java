/*
 * Reuses WXEntryActivity's setup and intent handling and replaces only onResp, so a login result
 * arriving here posts nothing. For a pay response it posts up to three events in a fixed order:
 * the status code, the result on success only, then the WxPaySuccess flag. Any other response type
 * just closes the screen.
 */
package com.melvirel.app.special.wxapi;

import com.melvirel.app.special.bean.WxPaySuccess;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;

/**
 * The WeChat app calls this screen back with the result of a payment. It posts the same
 * PAY_STATUS codes as the Alipay path in BaseActivity (1 paid, 404 not paid), PAY_RESULT after a
 * paid order (VipMemberActivity) and WxPaySuccess for the old pay screen, then closes. Receiving
 * the callback is WXEntryActivity's.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            // Any error code, including the user cancelling, counts as not paid and posts 404.
            EventBus.getDefault().post(new EventMessage(EventType.PAY_STATUS, paid ? 1 : 404));
            if (paid) {
                EventBus.getDefault().post(new EventMessage(EventType.PAY_RESULT, 1));
            }
            EventBus.getDefault().post(new WxPaySuccess(paid));
        }
        finish();
    }
}
