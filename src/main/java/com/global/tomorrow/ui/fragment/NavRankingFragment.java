/*
 * Builds the ranking tab as a ViewPager of CategoryRankingFragment pages, each made from one
 * category id, with tabs linked to the pager. The ids and names arrays come from resources and are
 * paired by index. The page count is ids.length, and getPageTitle indexes names with the same
 * position, so names needs at least as many entries as ids.
 */
package com.global.tomorrow.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.global.tomorrow.R;

/**
 * 排行标签页: 每个一级分类一个标签, 页内为其子分类, 点击打开该分类的排行
 */
public class NavRankingFragment extends Fragment {

    public static NavRankingFragment newInstance() {
        NavRankingFragment fragment = new NavRankingFragment();
        // An empty Bundle is set so that getArguments returns a bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_ranking, container, false);
        final String[] names = getResources().getStringArray(R.array.goods_category_first);
        // Both arrays are final so the anonymous adapter below can read them; they are loaded once
        // per view creation.
        final String[] ids = getResources().getStringArray(R.array.category_id);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // hosting activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new page is built from the id at the same index as its title; ids[0] gives the
                // first tab's page.
                return CategoryRankingFragment.newInstance(ids[position]);
            }

            @Override
            public int getCount() {
                return ids.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return names[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        return view;
    }
}
