/*
 * Shows a form for asking for a refund on one order. The order id, price, memo and a source flag
 * arrive as intent extras, and the price and memo prefill two text fields. The done action in the
 * menu checks both fields and sends them. With source 1 the request goes out at once; otherwise a
 * confirmation dialog must be accepted first. On a successful reply the screen closes with
 * RESULT_OK, which the calling list uses to reload.
 */
package com.global.tomorrow.ui.activity;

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

import butterknife.BindView;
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

public class RefundActivity extends BaseActivity {
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_tips)
    EditText etTips;
    @BindView(R.id.et_price)
    EditText etPrice;
    
    private Context context;
    private ProgressDialog progressDialog;
    private String id;
    /**
     * Defaults to 0 when the extra is absent, which means the confirmation dialog is shown before
     * sending.
     */
    private int source = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        initView();
    }
    
    private void initView() {
        // The application context is used for strings, toasts and requests, while the dialogs are
        // built on the activity itself.
        context = TomorrowApplication.getContext();
        setToolbar(toolbar, R.string.title_refund_tips);
        
        id = getIntent().getStringExtra("id");
        source = getIntent().getIntExtra("source", 0);
        String tips = getIntent().getStringExtra("memo");
        progressDialog = new ProgressDialog(RefundActivity.this);
        progressDialog.setMessage(context.getString(R.string.dialog_loading));
        progressDialog.setCanceledOnTouchOutside(false);
        
        // A null or empty memo extra leaves the field as laid out.
        if (!TextUtils.isEmpty(tips))
            etTips.setText(tips);
        
        etPrice.setText(getIntent().getStringExtra("price"));
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done_action, menu);
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both fields are checked before the item id. An empty price or memo shows a toast and
        // returns false without sending.
        if (TextUtils.isEmpty(etPrice.getText())) {
            ToastUtil.showShortToast(context, R.string.toast_refund_price_null);
            return false;
        }
        if (TextUtils.isEmpty(etTips.getText())) {
            ToastUtil.showShortToast(context, R.string.toast_refund_tips_null);
            return false;
        }
        
        if (item.getItemId() == R.id.menu_done) {
            // RefundBuyerActivity passes source 1, so refunds started from that list skip the
            // confirmation dialog.
            if (source == 1) {
                refund();
                return false;
            }
            
            new AlertDialog.Builder(RefundActivity.this).
                    setMessage(R.string.system_refund)
                    .setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            refund();
                        }
                    }).setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
        return super.onOptionsItemSelected(item);
    }
    
    private void refund() {
        // Sends the text as typed, so the amount is whatever string is in the price field, with
        // the saved token attached.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);
        params.put("memo", etTips.getText().toString());
        params.put("amount", etPrice.getText().toString());
        params.put("token", PrefUtil.getToken(context));
        // Touching outside does not close the progress dialog; each callback branch dismisses it.
        progressDialog.show();
        OkHttp.get(context, ApiUtil.ORDER_REFUND, params, new OkCallback() {
            @Override
            public void onResponse(String json) {
                progressDialog.dismiss();
                // The result is set before leaving so the caller's onActivityResult sees
                // RESULT_OK. RefundBuyerActivity reloads its list for request code 35.
                setResult(RESULT_OK);
                onBackPressed();
            }
            
            @Override
            public void onFailure(String errorCode, String msg) {
                // On failure the form stays open with the typed values so the user can send again.
                ToastUtil.showShortToast(context, msg);
                progressDialog.dismiss();
            }
        });
    }
}
