/*
 * Supplies the seller centre's pages to a ViewPager. Position 0 builds the goods management page
 * from the balance string. Position 1 builds the shop page from the MySeller, and every other
 * position builds the order page from it. The page count and tab titles both come from titles.
 */
package com.global.tomorrow.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.global.tomorrow.model.entity.MySeller;
import com.global.tomorrow.ui.fragment.ManageGoodsFragment;
import com.global.tomorrow.ui.fragment.SellerOrderFragment;
import com.global.tomorrow.ui.fragment.ShopUpdateFragment;

/**
 * 商家中心的三页: 店铺管理, 店铺动态, 订单 (与 titles 同序)
 */
public class SellerPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private MySeller mySeller;
    private String balance;

    public SellerPagerAdapter(FragmentManager fm, String[] titles, MySeller mySeller, String balance) {
        super(fm);
        this.titles = titles;
        this.mySeller = mySeller;
        this.balance = balance;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ManageGoodsFragment.newInstance(balance);
            case 1:
                return ShopUpdateFragment.newInstance(mySeller);
            default:
                // default catches position 2 and anything beyond, so a titles array longer than
                // three gives extra order pages rather than an error.
                return SellerOrderFragment.newInstance(mySeller);
        }
    }

    @Override
    public int getCount() {
        // The count is titles.length, not a fixed 3; with fewer than three titles, the later pages
        // are never requested.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
