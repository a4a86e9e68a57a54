package com.global.tomorrow.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.model.entity.OrderConfirm;
import com.global.tomorrow.ui.activity.PaymentChannelActivity;
import com.global.tomorrow.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Set by pay, which every test here calls, so tearDown always has a controller to destroy.
     */
    private ActivityController<PaymentChannelActivity> controller;
    /**
     * The server's row for order 20240001; a dealPaymentStatusId of "1" is the unpaid state the
     * tests start from.
     */
    private JsonObject order;

    @Before
    public void setUp() {
        // Reuses CheckoutTest's setup, whose userId becomes this order's buyerId.
        new CheckoutTest().setUp();
        // The insert holds the server's monitor, as the other direct db accesses in these tests
        // do.
        synchronized (StandIn.server()) {
            order = StandIn.server().db.insert("orders", CheckoutTest.json("{'orderNo':'20240001','buyerId':'" + CheckoutTest.userId
                    + "','dealPaymentStatusId':'1','purchaseAmountSum':20.0,'postage':5.0,'currency':'CNY'}"));
        }
    }

    @After
    public void tearDown() {
        // answerPaid is static, so a paid answer left set here would carry into the next test.
        PayTask.answerPaid = false;
        controller.destroy();
    }

    /** The payment screen as the confirm screen opens it for a new order, and pressed on one channel. */
    private PaymentChannelActivity pay(int channel) {
        OrderConfirm bean = new OrderConfirm();
        bean.setOrderNo("20240001");
        bean.setPurchaseSum(25.0);
        bean.setCurrency("CNY");
        controller = Robolectric.buildActivity(PaymentChannelActivity.class, new Intent().putExtra("parcelable", bean)
                .putExtra("productOrder", "[]").putExtra("receiptAddressId", "1").putExtra("source", "1").putExtra("orderNo", "20240001"));
        PaymentChannelActivity a = controller.setup().get();
        // The bean's currency and its purchaseSum of 25.0 give "CNY25.0", which equals the row's
        // 20.0 plus 5.0 postage.
        assertEquals("CNY25.0", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.rl_paypal).getVisibility());
        a.findViewById(channel).performClick();
        return a;
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        PaymentChannelActivity a = pay(R.id.rl_alipay);
        // With answerPaid false, the unpaid answer shows as a toast ending in "[6001]"; the screen
        // stays open and the row keeps status "1".
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("[6001]"));
        assertFalse(a.isFinishing());
        assertEquals("1", order.get("dealPaymentStatusId").getAsString());
    }

    @Test
    public void alipayPaidReportsSuccessAndReturnsOk() {
        PayTask.answerPaid = true;
        PaymentChannelActivity a = pay(R.id.rl_alipay);
        StandIn.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatPayWithoutWechatInstalledSaysSo() {
        pay(R.id.rl_wechat);
        StandIn.await(() -> "未找到微信客户端，请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** WeChat answers through WXPayEntryActivity: a paid answer closes the payment screen with success. */
    @Test
    public void wechatPaidAnswerReportsSuccessAndReturnsOk() {
        PaymentChannelActivity a = pay(R.id.rl_wechat);
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The paid answer goes to a separately built WXPayEntryActivity, not to a, yet a is
        // expected to finish with RESULT_OK.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        StandIn.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void anOrderNoLongerUnpaidIsNotPaidAgain() {
        // Status "2" means the order is no longer awaiting payment, so the Alipay click is refused
        // with a toast and the screen stays open.
        order.addProperty("dealPaymentStatusId", "2");
        PaymentChannelActivity a = pay(R.id.rl_alipay);
        StandIn.await(() -> "This order is not awaiting payment".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
