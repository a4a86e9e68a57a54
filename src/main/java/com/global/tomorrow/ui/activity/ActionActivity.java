package com.global.tomorrow.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 新建活动：活动类型（1 0元购, 2 限时购, 3 5折购, 4 包邮）作用于所选分类下我的商品，在起止日期内有效。
 * 分类由 CategoryFragment（source 6）经 onNewIntent 交回
 */
public class ActionActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvType;
    TextView tvCategory;
    TextView tvStart;
    TextView tvEnd;

    private int type = 0;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action);
        ButterKnife.bind(this);
        setToolbar(toolbar, R.string.title_action);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                final String[] types = getResources().getStringArray(R.array.activity_type);
                new AlertDialog.Builder(this).setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        type = which + 1;
                        tvType.setText(types[which]);
                    }
                }).create().show();
                break;
            case R.id.rl_category:
                Bundle bundle = new Bundle();
                bundle.putInt("source", 6);
                StartActivityUtil.start(this, CategoryFirstActivity.class, bundle);
                break;
            case R.id.rl_start:
                pickDate(tvStart);
                break;
            case R.id.rl_end:
                pickDate(tvEnd);
                break;
        }
    }

    private void pickDate(final TextView textView) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                textView.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        categoryId = intent.getStringExtra("id");
        tvCategory.setText(DBManager.getCategoryName("", categoryId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (type == 0) {
            ToastUtil.showShortToast(this, R.string.toast_action_type_null);
            return true;
        }
        if (TextUtils.isEmpty(categoryId)) {
            ToastUtil.showShortToast(this, R.string.toast_category_null);
            return true;
        }
        String start = tvStart.getText().toString(), end = tvEnd.getText().toString();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            ToastUtil.showShortToast(this, R.string.toast_action_date_null);
            return true;
        }
        if (start.compareTo(end) > 0) {
            ToastUtil.showShortToast(this, R.string.toast_date_null);
            return true;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(this));
        params.put("type", String.valueOf(type));
        params.put("categoryId", categoryId);
        params.put("start_date", start);
        params.put("end_date", end);
        OkHttp.post(TomorrowApplication.getContext(), ApiUtil.ACTIVITIES_ADD, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShortToast(ActionActivity.this, msg);
            }
        });
        return true;
    }
}
