/*
 * Lets the user pay a confirmed order through WeChat or Alipay. initView reads the OrderConfirm
 * parcel and the string extras, shows the price, and picks which channel rows are visible from the
 * order's currency. A tap on the WeChat or Alipay row runs payNewChannel, which posts to one of
 * four endpoints and hands the returned "result" string to PayUtil to start the payment SDK. The
 * SDK outcome comes back later as an EventBus Message to onReceive, which is registered in
 * onCreate and unregistered in onDestroy. A success sets RESULT_OK and finishes.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.PayResult;
import com.global.tomorrow.model.entity.OrderConfirm;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.PayUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PaymentChannelActivity extends BaseActivity {

	/**
	 * Channel identifiers sent by pay() as the "channel" parameter; only CHANNEL_DIS and
	 * CHANNEL_SELLER are compared when its response arrives.
	 */
	private static final String CHANNEL_UPACP = "alipay";
	private static final String CHANNEL_ALIPAY = "alipay";
	private static final String CHANNEL_WECHAT = "wx";
	private static final String CHANNEL_DIS = "distributor_account";
	private static final String CHANNEL_SELLER = "seller_account";
	/**
	 * These view fields are assigned by PaymentChannelActivity_ViewBinding, which also forwards
	 * clicks on the rows to onClick.
	 */
	Toolbar toolbar;
	TextView tvPrice;
	RelativeLayout rlWechat;
	RelativeLayout rlAlipay;
	RelativeLayout rlPaypal;
	private Context context;
	/**
	 * Read from the "parcelable" extra; it supplies the currency, the purchase sum and, for pay(),
	 * the order number.
	 */
	private OrderConfirm bean;
	private Activity activity;
	/**
	 * These four start empty but are overwritten in initView by getStringExtra, which gives null
	 * for an absent extra.
	 */
	private String productOrder = "";
	private String receiptAddressId = "";
	private String productSource = "";
	private String orderNo = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);
		ButterKnife.bind(this);
		initView();
		// The isRegistered guard stops EventBus from rejecting a second registration of the same
		// subscriber.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	private void initView() {
		context = TomorrowApplication.getContext();
		activity = this;
		setToolbar(toolbar, R.string.title_payment);
		bean = getIntent().getParcelableExtra("parcelable");
		// The price shown is the symbol DBManager returns for the currency code, followed by the
		// purchase sum as concatenated text.
		tvPrice.setText(DBManager.getCurrencySymbol(bean.getCurrency()) + bean.getPurchaseSum());
		productOrder = getIntent().getStringExtra("productOrder");
		receiptAddressId = getIntent().getStringExtra("receiptAddressId");
		productSource = getIntent().getStringExtra("source");
		orderNo = getIntent().getStringExtra("orderNo");
		// Only an exact "CNY" (case-sensitive equals) shows the WeChat and Alipay rows. Any other
		// code shows only the PayPal row.
		if (bean.getCurrency().equals("CNY")) {
			rlPaypal.setVisibility(View.GONE);
			rlWechat.setVisibility(View.VISIBLE);
			rlAlipay.setVisibility(View.VISIBLE);
		} else {
			rlPaypal.setVisibility(View.VISIBLE);
			rlWechat.setVisibility(View.GONE);
			rlAlipay.setVisibility(View.GONE);
		}
	}

	public void onClick(View view) {
		// WeChat passes isWX true and Alipay passes false; any other clicked id does nothing.
		switch (view.getId()) {
			case R.id.rl_wechat:
				payNewChannel(true);
				break;
			case R.id.rl_alipay:
				payNewChannel(false);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops payment events from reaching a destroyed
		// activity.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	private void payNewChannel(final boolean isWX) {

		// A new dialog is made for each call and captured by the callback, which dismisses it on
		// either outcome.
		final ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(context.getString(R.string.dialog_loading));
		dialog.setCancelable(false);
		dialog.show();

		Map<String, String> params = new HashMap<>();
		Log.i("pay_state=productOrder", "===>" + productOrder);
		Log.i("pay_state=productSource", "===>" + productSource);
		Log.i("pa=receiptAddressId", "===>" + receiptAddressId);
		Log.i("pa=orderNo", "===>" + orderNo);
		params.put("token", PrefUtil.getToken(context));
		/*特殊订单,orderNo不为空,传orderNo;普通订单,orderNo为空,传type、data、receiptAddressId;*/
		boolean isSpecialOrder = !StringUtils.isEmpty(orderNo);
		if (isSpecialOrder) {
			params.put("orderNo", orderNo);
		} else {
			params.put("type", productSource);
			params.put("data", productOrder);
			params.put("receiptAddressId", receiptAddressId );
		}
		/*支付宝、微信支付app支付接口参数*/
		params.put("source", "android");
		// Endpoint choice: a special order with WeChat uses PAYMENT_CONFIRM_WX_ORDER_PAY and with
		// Alipay uses PAYMENT_CONFIRM_ALi_ORDER_PAY. A normal order uses PAYMENT_CONFIRM_WX or
		// PAYMENT_CONFIRM_ALI.
		OkHttp.post(activity, isSpecialOrder
				? isWX ? ApiUtil.PAYMENT_CONFIRM_WX_ORDER_PAY : ApiUtil.PAYMENT_CONFIRM_ALi_ORDER_PAY
				: isWX ? ApiUtil.PAYMENT_CONFIRM_WX : ApiUtil.PAYMENT_CONFIRM_ALI, params, this, new OkCallback() {
			@Override
			public void onResponse(String data) {
				dialog.dismiss();
				Log.i("pay_state", "===>" + data);
				try {
					JSONObject jsonObject = new JSONObject(data);
					// A false or missing "success" toasts the errorCode (empty if absent).
					// Unparseable JSON lands in the catch and toasts the network error string.
					if (jsonObject.optBoolean("success")) {
						if (isWX) {
							// This only starts the SDK; the real outcome arrives later in
							// onReceive, not in this callback.
							PayUtil.getInstance().payByWeixin(jsonObject.optString("result"));
						} else {
							PayUtil.getInstance().payByAli(PaymentChannelActivity.this, jsonObject.optString("result"));
						}
					} else {
						ToastUtil.showShortToast(context, jsonObject.optString("errorCode", ""));
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
				}
			}

			@Override
			public void onFailure(String errorCode, String errorMsg) {
				dialog.dismiss();
				ToastUtil.showShortToast(context, errorMsg);
			}
		});
	}

	/**
	 * Sends a GET with the order's number, currency and sum, and the sum is turned into text by
	 * concatenation. Only the distributor and seller account channels get a success prompt on
	 * response; for any other channel the response only closes the progress dialog.
	 */
	private void pay(final String channel) {

		final ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(context.getString(R.string.dialog_loading));
		dialog.setCancelable(false);
		dialog.show();

		Map<String, String> params = new HashMap<>();
		params.put("token", PrefUtil.getToken(context));
		params.put("orderNo", bean.getOrderNo());
		params.put("channel", channel);
		params.put("currency", bean.getCurrency());
		params.put("amount", bean.getPurchaseSum() + "");
		OkHttp.get(activity, ApiUtil.PAYMENT_CONFIRM, params, new OkCallback() {
			@Override
			public void onResponse(String data) {
				dialog.dismiss();
				if (channel.equals(CHANNEL_DIS) || channel.equals(CHANNEL_SELLER)) {
					new AlertDialog.Builder(activity).setCancelable(false)
							.setMessage(R.string.order_payment_success)
							.setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							setResult(Activity.RESULT_OK);
							// This is the activity's own onBackPressed, which calls straight
							// through to super, so the screen finishes with the RESULT_OK just
							// set.
							onBackPressed();
						}
					}).create().show();
				}
			}

			@Override
			public void onFailure(String errorCode, String errorMsg) {
				dialog.dismiss();
				ToastUtil.showShortToast(context, errorMsg);
			}
		});
	}

	/**
	 * MAIN runs this on the main thread, also for the Alipay result posted from an IO thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceive(Message message) {
		// For the 2031 case, message.obj is cast to a Map of strings, which PayResult then parses.
		switch (message.what) {
			case 2030:// 微信支付成功
				showPaySuccessDialog();
				break;
			case 2031:
				/*支付宝结果，生成返回码*/
				/**
				 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知仅供参考，不能作为依据。
				 * 建议商户依赖异步通知
				 */
				int resultCode;//-1：其它支付错误，0：支付成功，1、2：处理中，3：失败，4：取消，5：网络连接异常
				PayResult payResult = new PayResult((Map<String, String>) message.obj);
				Log.i("PaymentChannel", "ali支付结果resultInfo==>" + payResult.getResult());
				String resultStatus = payResult.getResultStatus();
				Log.i("PaymentChannel", "ali支付结果resultStatus==>" + resultStatus);
				// 判断resultStatus 为9000则代表支付成功
				switch (resultStatus) {
					case "9000":// 订单支付成功
						resultCode = 0;
						break;
					case "8000":// 正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
						resultCode = 1;
						break;
					case "4000":// 订单支付失败
						resultCode = 3;
						break;
					case "6001":// 用户中途取消
						resultCode = 4;
						break;
					case "6002":// 网络连接出错
						resultCode = 5;
						break;
					case "6004":// 支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
						resultCode = 2;
						break;
					default:// 其它支付错误
						resultCode = -1;
						break;
				}
				// Status codes are folded into three outcomes. 0 shows success, 1 and 2 show the
				// processing toast, and every other code shows the failure toast with the raw
				// status appended. For example, "6001" maps to 4 and ends the toast with "[6001]".
				switch (resultCode) {
					case 0:// 订单支付成功
						showPaySuccessDialog();
						break;
					case 1:// 订单处理中
					case 2:// 支付结果未知
						ToastUtils.showShort("订单正在处理中，请稍候去我的订单查看[" + resultStatus + "]");
						break;
					default:// 支付失败、取消或其它错误
						ToastUtils.showShort("订单支付失败，请重试！[" + resultStatus + "]");
						break;
				}
				break;
			default:
				break;
		}
	}

	/**
	 * RESULT_OK is set before finish so that the caller receives it. finish is used directly, so
	 * no back-press logic runs.
	 */
	private void showPaySuccessDialog() {
		ToastUtils.showShort(R.string.order_payment_success);
		setResult(Activity.RESULT_OK);
		finish();
	}
}
