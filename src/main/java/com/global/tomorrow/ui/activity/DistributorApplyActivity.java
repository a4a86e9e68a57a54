package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.ProfilePresenter;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 加入分销: 可填邀请人的分销码; 成功后刷新保存的个人信息 (其广播更新分销页),
 * 刷新完成再以 RESULT_OK 返回, 个人页与分销页便都显示已加入
 */
public class DistributorApplyActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private EditText etCode;
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_apply);
        context = TomorrowApplication.getContext();
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.dis_join);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_join).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(context));
        params.put("code", etCode.getText().toString().trim());
        OkHttp.post(context, ApiUtil.DISTRIBUTOR_APPLY, params, new OkCallback() {
            @Override
            public void onResponse(String result) {
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        DistributorApplyActivity.this.setResult(Activity.RESULT_OK);
                        finish();
                    }
                };
                context.registerReceiver(receiver, new IntentFilter("com.global.tomorrow.distribution"));
                new ProfilePresenter().init();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShortToast(context, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
