/*
 * Checks the sales detail screen of a shop: of five orders with different statuses and ages, only
 * those counting as sales in the last 30 days are listed, newest first. The order numbers are
 * taken from the records so the rows can be matched to them.
 */
package com.global.tomorrow.seller;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.SalesDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SalesDetailTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** The paid orders of the last 30 days, newest first; unpaid, refunded and older ones are no sales. */
    @Test
    public void listsTheSalesOfTheDateRange() {
        String shop = Shop.open("tea@shop.com", "2");
        // The order number is kept to match the second row's title.
        String older = Shop.order(shop, "21", "7", 10, 5).get("orderNo").getAsString();
        String newer = Shop.order(shop, "22", "2", 20, 1).get("orderNo").getAsString();
        // Status "1", unpaid, is not a sale.
        Shop.order(shop, "22", "1", 30, 1);
        // A refunded order, marked with refund_status 10, is left out.
        Shop.order(shop, "23", "6", 40, 1).addProperty("refund_status", 10);
        Shop.order(shop, "23", "3", 50, 40);
        SalesDetailActivity activity = Robolectric.buildActivity(SalesDetailActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        // Only the paid, recent, unrefunded orders fill the three items.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(newer, StandIn.text(list, 0, R.id.tv_title));
        assertEquals("$21.0", StandIn.text(list, 0, R.id.tv_amount));
        assertEquals(older, StandIn.text(list, 1, R.id.tv_title));
    }
}
