package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.global.tomorrow.R;

/**
 * 首页: 底部五个标签 (首页, 直播, 分销, 排行, 我的)
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
    }
}
