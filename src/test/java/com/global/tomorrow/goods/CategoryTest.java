/*
 * Follows the browse path from the home tab's origin filter to the category screen and on to the
 * goods list, checking the extras handed on at each step. setUp loads the categories the way the
 * app does at start and waits for them to be stored. Between clicks the main looper is idled so
 * that posted fragment and page work is done before views are looked up.
 */
package com.global.tomorrow.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.impl.CategoryModelImpl;
import com.global.tomorrow.ui.activity.CategoryActivity;
import com.global.tomorrow.ui.activity.GoodsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void setUp() {
        StandIn.reset();
        // what MainActivity does at start
        new CategoryModelImpl().load(null, "");
        // DBManager.getCategory("0") must return ten entries before browsing starts.
        StandIn.await(() -> DBManager.getCategory("0").size() == 10);
    }

    /** The home tab's origin filter, second region: its Digital label opens the categories; a sub-category the goods list with both. */
    @Test
    public void browseCategoryToGoodsList() {
        Fragment home = StandIn.tab(0);
        ViewGroup filters = home.getView().findViewById(R.id.ll_filter);
        filters.getChildAt(2).performClick(); // the price pages first: they make way for the origin's
        // Runs the main looper's pending work from the price click before the origin filter is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        filters.getChildAt(1).performClick();
        TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        // The origin filter has 9 region tabs, and the second is United States.
        assertEquals(9, tabs.getTabCount());
        assertEquals("United States", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + item id, so
        // this finds the labels page by its id.
        View labels = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":101").getView(); // item id: type 1, page 1
        labels.findViewById(R.id.tv_others).performClick();
        // The Others label starts a screen with position 9.
        assertEquals(9, shadowOf(home.getActivity()).getNextStartedActivity().getIntExtra("position", 0));
        shadowOf(Looper.getMainLooper()).idle();
        labels.findViewById(R.id.tv_digital).performClick();
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());

        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        ViewPager pager = category.findViewById(R.id.view_pager);
        // Digital opens the category screen at page 5.
        assertEquals(5, pager.getCurrentItem());
        RecyclerView grid = category.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":5")
                .getView().findViewById(R.id.recycler_view);
        // Digital: Phones, Audio
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // no "source" came in: the tap browses into the goods list, with the filter it got
        intent = shadowOf(category).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 of Digital, Audio, gives categoryId "602", and the chosen region goes on as origin
        // "2".
        assertEquals("602", intent.getStringExtra("categoryId"));
        assertEquals("2", intent.getStringExtra("origin"));

        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        RecyclerView list = goods.findViewById(R.id.recycler_view);
        // Two goods match both filters, and the first is Wireless earbuds.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Wireless earbuds", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
