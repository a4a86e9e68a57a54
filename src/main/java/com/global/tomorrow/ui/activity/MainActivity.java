package com.global.tomorrow.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.global.tomorrow.R;
import com.global.tomorrow.model.impl.CategoryModelImpl;
import com.global.tomorrow.ui.adapter.ViewPagerAdapter;
import com.global.tomorrow.ui.fragment.NavLiveFragment;
import com.global.tomorrow.utils.StartActivityUtil;

/**
 * 首页: 底部五个标签 (首页, 直播, 分销, 排行, 我的)
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        String[] tabs = getResources().getStringArray(R.array.main_tabs);
        for (int i = 0; i < tabs.length; i++) {
            tabLayout.getTabAt(i).setText(tabs[i]);
        }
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

    /**
     * 选好分类(type 1, CategoryFragment)或直播类型(type 2, LiveTypeFragment)后回到直播页按其筛选
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String id = intent.getStringExtra("id");
        if (id == null) {
            return;
        }
        ((ViewPager) findViewById(R.id.view_pager)).setCurrentItem(1);
        NavLiveFragment live = liveFragment();
        if (live != null) {
            live.sort(intent.getIntExtra("type", 1), id);
        }
    }

    /**
     * 直播页的筛选弹窗打开时, 返回键先关闭弹窗
     */
    @Override
    public void onBackPressed() {
        NavLiveFragment live = liveFragment();
        if (live != null && live.isPopupShowing()) {
            live.setPopupStatus(true);
        } else {
            super.onBackPressed();
        }
    }

    private NavLiveFragment liveFragment() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof NavLiveFragment) {
                return (NavLiveFragment) f;
            }
        }
        return null;
    }
}
