/*
 * Starts WeChat and Alipay payments from parameter strings, through a singleton that is created
 * lazily and shared by the whole process. WeChat parameters are parsed from JSON into a PayReq and
 * passed to the WeChat app, and no outcome is returned here. Alipay runs payV2 on an IO worker
 * thread and posts its result map on EventBus inside a Message, so callers must subscribe to
 * receive it.
 */
package com.global.tomorrow.utils;

import android.app.Activity;
import android.os.Message;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.global.tomorrow.app.TomorrowApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayUtil {
    /**
     * Created with the application context on the first WeChat payment and reused afterwards.
     */
    private IWXAPI wxApi;

    public static PayUtil getInstance() {
        return SinglePayUtil.SINGLE;
    }

    /**
     * Holder class: SINGLE is built when getInstance first touches it, and the JVM initializes a
     * class only once, even under concurrent calls.
     */
    private static final class SinglePayUtil {
        private static final PayUtil SINGLE = new PayUtil();
    }

    private PayUtil() {

    }

    /**
     * @param payParams 微信支付参数（JSON 字符串）
     */
    public void payByWeixin(String payParams) {
        if (!Utils.isInstalledWeiXin()) {
            ToastUtils.show(TomorrowApplication.getContext(), "未找到微信客户端，请先安装微信");
            return;
        }
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(TomorrowApplication.getContext(), "YOUR_WECHAT_APP_ID");
        }
        // Empty params stop here, after the client check and the API creation have already run.
        if (StringUtils.isEmpty(payParams)) return;

        Log.i("payParams", "by weixin===>" + payParams);

        try {
            JSONObject json = new JSONObject(payParams);
            PayReq request = new PayReq();

            // appid is optional and falls back to the built-in id when missing. Any other missing
            // key throws to the outer catch, so no request is sent.
            try {
                request.appId = json.getString("appid");
            } catch (Exception e) {
                e.printStackTrace();
                // 支付参数中没有appid时使用默认的
                request.appId = "YOUR_WECHAT_APP_ID";
            }
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.packageValue = json.getString("package");
            request.sign = json.getString("sign");
            wxApi.sendReq(request);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param payParams 支付宝支付参数字符串，结果通过 EventBus 以 Message 发送
     */
    public void payByAli(Activity activity,String payParams) {
        if (StringUtils.isEmpty(payParams)) return;
        Log.i("payParams", "by alipay===>" + payParams);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the Alipay flow ends, which is why it runs on an IO thread.
                // The true flag asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(payParams, true);
                Message msg = new Message();
                // Subscribers tell this result apart from other EventBus Messages by what == 2031.
                // The result map's keys come from the Alipay SDK.
                msg.what = 2031;
                msg.obj = result;
                // Posted from the IO thread, so subscribers that touch views need a main-thread
                // delivery mode.
                EventBus.getDefault().post(msg);
                return null;
            }

            @Override
            public void onSuccess(Void result) {

            }
        });
    }
}
