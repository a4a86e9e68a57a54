/*
 * Lets the buyer rate each item of an order and submits all ratings in one request. Order items
 * arrive in the "parcelable" extra and become RateItem objects with score 0 and empty text. The
 * same list goes to RateAdapter; the done action reads it back, checks every score, and sends the
 * list as JSON with the user's token to ApiUtil.BUYER_RATE. On success the caller gets RESULT_OK;
 * on failure the message is shown and the screen stays open.
 */
package com.global.tomorrow.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.OrderItem;
import com.global.tomorrow.model.entity.RateItem;
import com.global.tomorrow.model.entity.RateSubmit;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.ui.adapter.RateAdapter;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RateActivity extends BaseActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;

    private Context context;
    private List<RateItem> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        context = TomorrowApplication.getContext();
        setToolbar(toolbar, R.string.title_rate);
        List<OrderItem> orderItems = getIntent().getParcelableArrayListExtra("parcelable");
        // Each OrderItem gives one RateItem carrying its picture, name, order id and product ids.
        // A score of 0 marks the item as not yet rated.
        for (OrderItem orderItem : orderItems) {
            RateItem rateItem = new RateItem();
            rateItem.setPictureId(orderItem.getShowPicture());
            rateItem.setProductName(orderItem.getProductName());
            rateItem.setProductScore(0);
            rateItem.setContent("");
            rateItem.setProductPropertyId(orderItem.getProductPropertyId());
            rateItem.setProductTranslationId(orderItem.getProductTranslationId());
            rateItem.setOrderId(orderItem.getId());
            list.add(rateItem);
        }
        // The adapter receives this list itself, and onOptionsItemSelected reads back the same
        // RateItem objects.
        RateAdapter adapter = new RateAdapter(context, this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds one RateSubmit per item, copying the content, score and ids but not the picture
        // or the name.
        List<RateSubmit> submitList = new ArrayList<>();
        boolean isRateAll = true;
        for (RateItem rateItem : list) {
            RateSubmit submit = new RateSubmit();
            submit.setContent(rateItem.getContent());
            submit.setProductScore(rateItem.getProductScore());
            submit.setOrderId(rateItem.getOrderId());
            submit.setProductPropertyId(rateItem.getProductPropertyId());
            submit.setProductTranslationId(rateItem.getProductTranslationId());

            submitList.add(submit);

            // Any score of 0 blocks the submit. Example: scores 5, 0, 4 show setting_rate and send
            // nothing, while 5, 3, 4 go on.
            if (rateItem.getProductScore() == 0) {
                isRateAll = false;
            }
        }
        if (!isRateAll) {
            ToastUtil.showShortToast(context, R.string.setting_rate);
            return false;
        }
        // Checked before the dialog opens, so an offline tap shows a toast and leaves nothing to
        // dismiss.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtil.showShortToast(context, R.string.toast_network_error);
            return false;
        }
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        // Not cancelable, so the user waits for onResponse or onFailure, and each of them
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(context));
        // The token and the JSON array go as parameters of a GET request, and the array holds one
        // object per order item.
        params.put("data", new Gson().toJson(submitList));
        OkHttp.get(context, ApiUtil.BUYER_RATE, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                // Sets RESULT_OK with no data before leaving, so the caller learns only that the
                // ratings were sent.
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onFailure(String code, String message) {
                dialog.dismiss();
                ToastUtil.showShortToast(context, message);
            }
        });
        return super.onOptionsItemSelected(item);
    }
}
