package com.global.tomorrow.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.impl.CategoryModelImpl;
import com.global.tomorrow.ui.activity.CategoryActivity;
import com.global.tomorrow.ui.activity.GoodsListActivity;
import com.global.tomorrow.ui.fragment.CategoryOtherFragment;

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
        StandIn.await(() -> DBManager.getCategory("0").size() == 10);
    }

    /** A filter page opens the categories on its tab; a sub-category opens the goods list with the filter. */
    @Test
    public void browseCategoryToGoodsList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the "origin" page, second region (United States)
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CategoryOtherFragment.newInstance(1, 1)).commitNow();
        host.findViewById(R.id.tv_digital).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());

        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        ViewPager pager = category.findViewById(R.id.view_pager);
        assertEquals(5, pager.getCurrentItem());
        RecyclerView grid = category.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":5")
                .getView().findViewById(R.id.recycler_view);
        // Digital: Phones, Audio
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // no "source" came in: the tap browses into the goods list, with the filter it got
        intent = shadowOf(category).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("602", intent.getStringExtra("categoryId"));
        assertEquals("2", intent.getStringExtra("origin"));

        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        RecyclerView list = goods.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Wireless earbuds", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
