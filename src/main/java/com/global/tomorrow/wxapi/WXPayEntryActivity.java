/*
 * Receives WeChat SDK callbacks. The activity creates an IWXAPI and hands it the launching Intent,
 * so the SDK calls back onReq or onResp; after any response it closes. A successful pay response
 * posts a Message to the default EventBus, while failed or cancelled payments and other response
 * types post nothing.
 */
package com.global.tomorrow.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调（微信调起 <包名>.wxapi.WXPayEntryActivity）。支付成功时发 EventBus Message what=2030
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The SDK reads the Intent and calls back into this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this instance is reused, and the new Intent also
        // goes to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both checks must pass: the response is a payment, and errCode is ERR_OK. A cancel or an
        // error falls through to finish alone.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Message msg = new Message();
            msg.what = 2030;
            // With EventBus's default thread mode, subscribers to Message receive it on this, the
            // main, thread.
            EventBus.getDefault().post(msg);
        }
        // Runs for every response, so the screen does not stay open after the SDK answers.
        finish();
    }
}
