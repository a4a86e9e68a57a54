/*
 * Tests the shop screen opened for seller s1. It covers the goods list with the sort dialog,
 * following the shop, and the profile screen both with data and after StandIn.down(true). setUp
 * seeds two shops, with three goods for s1 and one for s2, and opens the screen before each test,
 * so each test begins by waiting for the data it needs.
 */
package com.global.tomorrow.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.ShopDetailActivity;
import com.global.tomorrow.ui.activity.ShopProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shop as the goods detail and the followed shops open it: extra "sellerId". */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {

    /**
     * Built in setUp for seller s1; list is its goods list, looked up once and reused by first and
     * the tests.
     */
    private ShopDetailActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("buyer@example.com", "secret1");
        ShopSeed.seller("s1", "Sunny Shop", "sunny@example.com");
        // A second shop and its scarf sit beside s1's three goods.
        ShopSeed.seller("s2", "Moon Shop", "moon@example.com");
        ShopSeed.goods("11", "s1", "Wool hat", 20.0, "CNY", 3000);
        ShopSeed.goods("12", "s1", "Coat", 50.0, "CNY", 1000);
        ShopSeed.goods("13", "s1", "Socks", 35.0, "CNY", 2000);
        ShopSeed.goods("21", "s2", "Scarf", 30.0, "CNY", 4000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("sellerId", "s1");
        activity = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recycler_view);
    }

    /** The goods name in the first row, null until it is shown. */
    private String first() {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Returning null rather than throwing lets await keep waiting while row 0 is not yet laid
        // out.
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void showsTheShopsGoodsSorted() {
        // Wool hat, seeded with the largest last argument among s1's goods (3000), is expected
        // first.
        StandIn.await(() -> list.getAdapter().getItemCount() == 4 && "Wool hat".equals(first())); // newest first
        assertEquals("Sunny Shop", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        activity.findViewById(R.id.tv_sort).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        RecyclerView options = sort.findViewById(R.id.recycler_view);
        StandIn.await(() -> options.findViewHolderForAdapterPosition(3) != null);
        options.findViewHolderForAdapterPosition(3).itemView.performClick(); // price high to low
        // Coat has the highest price, 50.0 against 35.0 and 20.0, so it leads after the sort.
        StandIn.await(() -> "Coat".equals(first()));
        assertEquals("Price: high to low", ((TextView) activity.findViewById(R.id.tv_sort)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a row opens the goods detail with the goods' id as extra id.
        assertEquals("12", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void followsTheShopAndShowsItsProfile() {
        TextView follow = activity.findViewById(R.id.tv_follow);
        follow.performClick();
        StandIn.await(() -> "Followed".equals(follow.getText().toString()));
        // The follow row records the shop's id s1 in userSellerId.
        assertEquals("s1", StandIn.server().db.table("shopFollows").get(0).get("userSellerId").getAsString());

        activity.findViewById(R.id.tv_profile).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("s1", next.getStringExtra("id"));
        // The profile is built from the started intent itself, so it receives the same id extra.
        ShopProfileActivity profile = Robolectric.buildActivity(ShopProfileActivity.class, next).setup().get();
        TextView mobile = profile.findViewById(R.id.tv_mobile);
        StandIn.await(() -> "555-01".equals(mobile.getText().toString()));
        assertEquals("sunny@example.com", ((TextView) profile.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("Supplier", ((TextView) profile.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("dollars", ((TextView) profile.findViewById(R.id.tv_currency)).getText().toString());
        // After StandIn.down(true), a second profile built from the same intent is expected to
        // show the widget_load_error string in its loading text instead of the data.
        StandIn.down(true);
        ShopProfileActivity failed = Robolectric.buildActivity(ShopProfileActivity.class, next).setup().get();
        StandIn.await(() -> true);
        assertEquals(failed.getString(R.string.widget_load_error), ((TextView) failed.findViewById(R.id.loading_text)).getText().toString());
    }
}
