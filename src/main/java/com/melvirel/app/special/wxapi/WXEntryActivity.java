/*
 * Receives intents delivered by the WeChat SDK, in onCreate and, for a running instance, in
 * onNewIntent, and lets the SDK parse them into onReq or onResp. It prefers the API object held by
 * MyApp and creates its own only when that is unavailable. Each callback, and an intent the SDK
 * cannot parse, ends in finish.
 */
package com.melvirel.app.special.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melvirel.app.special.base.MyApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;

/**
 * The WeChat app calls this screen back with the result of a login (SendAuth) request. It posts
 * WX_LOGIN with {Boolean success, String code}, which BaseActivity.onWxLogin hands to the screen
 * that asked, and closes at once. Results of other requests (shares) are only closed.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking getInstance first means both a missing app instance and a missing API fall back
        // to a locally created one.
        api = MyApp.getInstance() == null ? null : MyApp.getInstance().getWxApi();
        if (api == null) {
            // The true argument asks the SDK to check the signature of the calling app.
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent returns false when the intent carries no WeChat result.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that arrive from WeChat are not acted on; the screen simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            boolean success = resp.errCode == BaseResp.ErrCode.ERR_OK;
            // The code is read only on success; after a failure or a cancel, receivers get null.
            String code = success ? ((SendAuth.Resp) resp).code : null;
            EventBus.getDefault().post(new EventMessage(EventType.WX_LOGIN, success, code));
        }
        finish();
    }
}
