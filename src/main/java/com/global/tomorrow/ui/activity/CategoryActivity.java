/*
 * Browses categories as tabs, one for each entry of the parallel category_id and
 * goods_category_first arrays, each page a CategoryFragment for that id. Every fragment receives
 * the source and this screen's full intent extras. The first tab shown comes from the "position"
 * extra, defaulting to the first.
 */
package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.global.tomorrow.R;
import com.global.tomorrow.ui.fragment.CategoryFragment;

/**
 * 分类: 每个一级分类一个标签, 页内为其子分类; "position" 为初始标签, "source" 为来源(未传时为浏览)
 */
public class CategoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.title_category);
        // 未传 source 时不能当作 0(发布商品), 点击分类应打开商品列表
        final int source = getIntent().getIntExtra("source", -1);
        final String[] names = getResources().getStringArray(R.array.goods_category_first);
        final String[] ids = getResources().getStringArray(R.array.category_id);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when a page's fragment does not exist yet,
                // so its arguments are fixed when it is created.
                return CategoryFragment.newInstance(ids[position], source, getIntent().getExtras());
            }

            @Override
            public int getCount() {
                // The tab count follows ids, so names must have at least as many entries or
                // getPageTitle goes out of range.
                return ids.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return names[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // Selecting the page after the tabs are wired lets the tab strip follow the pager to the
        // requested tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
