package com.global.tomorrow.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.DistributionInfo;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的分销码: 新分销商加入时填写它, 便成为我的团队成员
 */
public class MyCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_code);
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.dis_code);
        final TextView tvCode = findViewById(R.id.tv_code);
        final Context context = TomorrowApplication.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(context));
        OkHttp.get(context, ApiUtil.DISTRIBUTOR_INFO, params, new OkCallback() {
            @Override
            public void onResponse(String result) {
                tvCode.setText(new Gson().fromJson(result, DistributionInfo.class).getData().getCode());
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShortToast(context, msg);
            }
        });
    }
}
