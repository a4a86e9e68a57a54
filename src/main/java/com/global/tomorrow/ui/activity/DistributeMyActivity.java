/*
 * Shows the signed-in distributor's balance and total sales, and opens the related screens.
 * initView styles the toolbar and calls disInfo, which fetches the distributor info with the
 * stored token and fills both amounts from the parsed response. onClick is reached through the
 * click listeners set up by the binding class. It passes the balance text to CarryRecordActivity,
 * so that value is null until the response has arrived.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.DistributionInfo;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.ArithUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DistributeMyActivity extends BaseActivity {

    private Activity activity;
    private Context context;
    Toolbar toolbar;
    TextView tvBalance;
    TextView tvSales;
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_distribution);
        // The status and navigation bars are made translucent, so the layout draws behind them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Binding must come before initView, which uses the toolbar and the two text views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        context = TomorrowApplication.getContext();
        activity = this;

        // toolbar
        toolbar.setBackgroundColor(getResources().getColor(R.color.font_black_color));
        toolbar.setNavigationIcon(R.drawable.return_white);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setToolbar(toolbar, R.string.dis_my);

        disInfo();
    }

    // request
    private void disInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(context));

        OkHttp.get(context, ApiUtil.DISTRIBUTOR_INFO, params, new OkCallback() {
            @Override
            public void onResponse(String result) {
                // The response is parsed with Gson into DistributionInfo; balance and sales both
                // start with the currency text, so currency "USD" and amount 5 give "USD5".
                DistributionInfo data = new Gson().fromJson(result, DistributionInfo.class);
                tvBalance.setText(data.getData().getCurrency() + data.getData().getAmount());
                balance = data.getData().getCurrency() + data.getData().getAmount();
                // Sales is amount plus reflect_amount summed by ArithUtil.add, shown as the
                // currency followed by that sum.
                tvSales.setText(data.getData().getCurrency() + ArithUtil.add(data.getData().getAmount(), data.getData().getReflect_amount()));
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods:
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.dis_goods));
                // Type "2" makes the goods screen hide its header and take its title from this
                // title extra.
                bundle.putString("type", "2");
                StartActivityUtil.start(activity, DistributeGoodsActivity.class, bundle);
                break;
            case R.id.tv_team:
                StartActivityUtil.start(activity, DistributeTeamActivity.class);
                break;
            case R.id.tv_detail:
                StartActivityUtil.start(activity, DistributeDetailActivity.class);
                break;
            case R.id.tv_carry_record:
                Bundle recordBundle = new Bundle();
                // Here type is put as an int, unlike the string type extra given to the goods
                // screen.
                recordBundle.putInt("type", 1);
                recordBundle.putString("balance", balance);
                StartActivityUtil.start(activity, CarryRecordActivity.class, recordBundle);
                break;
            case R.id.tv_code:
                StartActivityUtil.start(activity, MyCodeActivity.class);
                break;
        }
    }

    // menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_white_message, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_msg:
                // Without a stored token, both message and help open the login screen instead; the
                // language entry needs no token.
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : MsgActivity.class);
                break;
            case R.id.menu_help:
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : HelpActivity.class);
                break;
            case R.id.menu_language:
                StartActivityUtil.start(activity, LanguageActivity.class);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
