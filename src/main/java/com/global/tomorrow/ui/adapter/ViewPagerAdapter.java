/*
 * Supplies five pages as fragments created once in the constructor, in the fixed order home, live,
 * distribution, ranking, personal. getItem returns the stored instance for a position, and
 * getCount is always five.
 */
package com.global.tomorrow.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.global.tomorrow.ui.fragment.NavDistributionFragment;
import com.global.tomorrow.ui.fragment.NavHomeFragment;
import com.global.tomorrow.ui.fragment.NavLiveFragment;
import com.global.tomorrow.ui.fragment.NavPersonalFragment;
import com.global.tomorrow.ui.fragment.NavRankingFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.clear();
        fragments.add(NavHomeFragment.newInstance());
        fragments.add(NavLiveFragment.newInstance());
        fragments.add(NavDistributionFragment.newInstance());
        fragments.add(NavRankingFragment.newInstance());
        fragments.add(NavPersonalFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 4 throw IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
