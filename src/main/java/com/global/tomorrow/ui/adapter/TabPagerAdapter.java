package com.global.tomorrow.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.global.tomorrow.ui.fragment.CategoryOtherFragment;
import com.global.tomorrow.ui.fragment.LiveTypeFragment;
import com.global.tomorrow.ui.fragment.OrderBuyerFragment;
import com.global.tomorrow.ui.fragment.OrderSellerFragment;

/**
 * One pager for several tab screens. source picks the fragment kind, and titles sets the page
 * count.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    public static final int SOURCE_GOODS = 0;
    public static final int SOURCE_ORDER_BUYER = 1;
    public static final int SOURCE_ORDER_SELLER = 2;
    public static final int SOURCE_LIVE = 3;
    public static final int SOURCE_FOLLOW = 4;
    private int source = SOURCE_GOODS;
    /**
     * tag and liveSource are read only when getItem() builds a page. FragmentPagerAdapter
     * reuses fragments it has already created, so set these before pages are built; pages of
     * another type are keyed apart (getItemId).
     */
    private int type;
    private int tag;

    public void setType(int type) {
        this.type = type;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setLiveSource(int liveSource) {
        this.liveSource = liveSource;
    }

    private int liveSource;

    public TabPagerAdapter(FragmentManager fm,String[] titles,int source) {
        super(fm);
        this.titles = titles;
        this.source = source;
    }

    @Override
    public Fragment getItem(int position) {
        switch (source) {
            case SOURCE_GOODS:
                return CategoryOtherFragment.newInstance(position,type);
            case SOURCE_ORDER_BUYER:
                return OrderBuyerFragment.newInstance(position,tag);
            case SOURCE_ORDER_SELLER:
                return OrderSellerFragment.newInstance(position);
            case SOURCE_LIVE:
                return LiveTypeFragment.newInstance(position,liveSource);
            // Any other source, including SOURCE_FOLLOW, shows goods category pages.
            default:
                return CategoryOtherFragment.newInstance(position,type);
        }
    }


    /** A page of another type is another fragment, not the one built for this position before. */
    @Override
    public long getItemId(int position) {
        return type * 100L + position;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be less than titles.length.
        return titles[position];
    }
}
