package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.global.tomorrow.R;
import com.global.tomorrow.model.impl.CategoryModelImpl;
import com.global.tomorrow.utils.StartActivityUtil;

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
        // 分类表(全部分类存入本地)
        new CategoryModelImpl().load(null, "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_action, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        StartActivityUtil.start(this, SearchActivity.class);
        return true;
    }
}
