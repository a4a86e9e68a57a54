/*
 * Feeds a fixed list of fragments to a view pager, with each tab title taken from the string array
 * at the same index. The page count comes from the fragment list alone, so titles needs at least
 * as many entries. Otherwise getPageTitle throws ArrayIndexOutOfBoundsException for the extra
 * pages.
 */
package com.global.tomorrow.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 描述：标题与页面按下标一一对应的分页适配器
 */
public class FollowPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private ArrayList<Fragment> list;

    public FollowPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> list) {
        super(fm);
        this.titles = titles;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
