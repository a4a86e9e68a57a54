/*
 * Collects a courier name and tracking number for one order and sends them to the seller
 * order-send endpoint. onCreate binds the views through ButterKnife and then runs initView, which
 * sets the toolbar and builds one non-cancelable progress dialog. The done menu action validates
 * both fields, shows that dialog and sends a GET request whose order id comes from the launching
 * Intent's "id" extra. On success the screen sets RESULT_OK and closes without the confirm prompt
 * that this class's onBackPressed shows. On failure it toasts the server message and stays open.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderSendActivity extends BaseActivity {

	/**
	 * toolbar, etName and etNumber are assigned by OrderSendActivity_ViewBinding during
	 * ButterKnife.bind, so they stay null until onCreate has bound them.
	 */
	Toolbar toolbar;
	EditText etName;
	EditText etNumber;

	/**
	 * The application context is used for strings and toasts, while the progress dialog is built
	 * with the activity itself.
	 */
	private Context context;
	/**
	 * A single instance is reused for every submit; being non-cancelable, it stays up until a
	 * callback dismisses it.
	 */
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_send);
		// Binding must come before initView, because setToolbar reads the bound toolbar field.
		ButterKnife.bind(this);
		initView();
	}

	public void initView() {
		context = TomorrowApplication.getContext();
		setToolbar(toolbar, R.string.title_send);

		dialog = new ProgressDialog(this);
		dialog.setMessage(context.getString(R.string.dialog_loading));
		dialog.setCancelable(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_done_action, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Only menu_done is handled here; every other item, and menu_done after a request has
		// started, falls through to the base handling at the end.
		if (menuItem.getItemId() == R.id.menu_done) {
			// TextUtils.isEmpty treats null and zero-length text alike, so a blank field toasts
			// its hint, returns false and sends nothing.
			if (TextUtils.isEmpty(etName.getText())) {
				ToastUtil.showShortToast(context, R.string.order_express_name_hint);
				return false;
			}
			if (TextUtils.isEmpty(etNumber.getText())) {
				ToastUtil.showShortToast(context, R.string.order_express_no_hint);
				return false;
			}
			// The dialog is shown before the request starts and is dismissed in both callbacks.
			dialog.show();
			Map<String, String> params = new HashMap<>();
			params.put("token", PrefUtil.getToken(context));
			params.put("order_id", getIntent().getStringExtra("id"));
			params.put("express_name", etName.getText().toString());
			params.put("express_no", etNumber.getText().toString());
			OkHttp.get(context, ApiUtil.SELLER_ORDER_SEND, params, new OkCallback() {
				@Override
				public void onResponse(String data) {
					dialog.dismiss();
					setResult(Activity.RESULT_OK);
					// Calling super.onBackPressed skips this class's confirm dialog, so a
					// successful send closes at once with RESULT_OK already set.
					OrderSendActivity.super.onBackPressed();
				}

				@Override
				public void onFailure(String errorCode, String errorMsg) {
					dialog.dismiss();
					ToastUtil.showShortToast(context, errorMsg);
				}
			});
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void onBackPressed() {
		// Back asks for confirmation first. Cancel only closes the prompt, and OK finishes through
		// the base back handling without setting a result.
		new AlertDialog.Builder(this).setMessage(R.string.setting_back_press)
				.setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The dialog parameter shadows the progress-dialog field, so only the prompt is
				// dismissed here.
				OrderSendActivity.super.onBackPressed();
			}
		}).create().show();
	}
}
