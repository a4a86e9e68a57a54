package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.tomorrow.R;

/**
 * 物流信息：快递公司（"type"）和运单号（"no"）
 */
public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        setToolbar(toolbar, R.string.title_logistics);
        tvName.setText(getString(R.string.logistics_name, getIntent().getStringExtra("type")));
        tvNumber.setText(getString(R.string.logistics_no, getIntent().getStringExtra("no")));
    }
}
