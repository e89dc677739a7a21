package com.melvirel.app.special.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.bean.WxPaySuccess;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;

/**
 * The WeChat app calls this screen back with the result of a payment. It posts the same
 * PAY_STATUS codes as the Alipay path in BaseActivity (1 paid, 404 not paid), PAY_RESULT after a
 * paid order (VipMemberActivity) and WxPaySuccess for the old pay screen, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = MyApp.getInstance() == null ? null : MyApp.getInstance().getWxApi();
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            EventBus.getDefault().post(new EventMessage(EventType.PAY_STATUS, paid ? 1 : 404));
            if (paid) {
                EventBus.getDefault().post(new EventMessage(EventType.PAY_RESULT, 1));
            }
            EventBus.getDefault().post(new WxPaySuccess(paid));
        }
        finish();
    }
}
