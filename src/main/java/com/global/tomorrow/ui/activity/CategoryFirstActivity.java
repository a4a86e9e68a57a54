/*
 * Shows category tabs built from the local database list fetched with "0", each page a
 * CategoryFragment for that row's child id. The "source" extra, defaulting to 0, is passed to
 * every fragment unchanged, and no intent extras are forwarded.
 */
package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.Category;
import com.global.tomorrow.ui.fragment.CategoryFragment;

import java.util.List;

/**
 * 选择分类：一级分类为标签，每页是其子分类（CategoryFragment）。点选的分类由 CategoryFragment 按 "source"
 * 交回来源页面的 onNewIntent（0 发布商品，5 编辑商品，6 活动）
 */
public class CategoryFirstActivity extends BaseActivity {
    /**
     * Package-private so the generated binding can fill them.
     */
    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_first);
        ButterKnife.bind(this);
        setToolbar(toolbar, R.string.title_category);
        final int source = getIntent().getIntExtra("source", 0);
        // The list is read once; the adapter indexes it by tab position for both fragments and
        // titles, and an empty list yields no tabs.
        final List<Category> list = DBManager.getCategory("0");
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return CategoryFragment.newInstance(list.get(position).getChild_id(), source, null);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return list.get(position).getName();
            }
        });
        // The tabs take their titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
}
