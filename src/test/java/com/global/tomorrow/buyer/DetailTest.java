/*
 * Seeds two status-3 orders and adds shipping data to one. It then opens the status-3 page and
 * works its rows through the Orders helpers. It checks the logistics screen, the toast for the
 * order without tracking, and the detail screen in its default mode and with source 1. The helper
 * text reads a TextView of any activity.
 */
package com.global.tomorrow.buyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.LogisticsActivity;
import com.global.tomorrow.ui.activity.OrderDetailActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An order's detail (tapping its goods) and its logistics (the shipped order's button). */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login(Orders.EMAIL, "secret1");
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailAndLogistics() {
        Orders.add("3", "Tea shop");
        // Orders.add returns the order's id, which is used to edit its server row below.
        String shipped = Orders.add("3", "Cup shop");
        synchronized (StandIn.server()) {
            // The send_off object is added to the stored order row while holding the server lock.
            Orders.get(shipped).add("send_off", JsonParser.parseString("{'express_name':'SF Express','express_no':'SF1234'}"));
        }
        Fragment page = Orders.page(3);
        Activity a = page.getActivity();
        RecyclerView list = Orders.list(page);

        // Each order takes three rows, newest first, so rows 0 to 2 belong to the shipped order
        // and rows 3 to 5 to the other one. Rows 2 and 5 hold their buttons.
        Orders.click(list, 2, R.id.btn_two);
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Carrier: SF Express", text(logistics, R.id.tv_name));
        assertEquals("Tracking number: SF1234", text(logistics, R.id.tv_number));
        // the other one has no tracking number yet
        Orders.click(list, 5, R.id.btn_two);
        assertEquals(a.getString(R.string.toast_logistics_null), ShadowToast.getTextOfLatestToast());

        // Row 4 belongs to the order without tracking, whose detail is checked below; here the
        // third argument is 0 rather than a button id.
        Orders.click(list, 4, 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        assertEquals("Receiver: Ann 123", text(detail, R.id.tv_receiver));
        assertEquals("1 Main Road", text(detail, R.id.tv_address));
        assertEquals("Shop: Tea shop", text(detail, R.id.tv_shop));
        assertEquals("Face cream", StandIn.text(detail.findViewById(R.id.recycler_view), 0, R.id.tv_name));
        // The total of 25.0 includes the 5.0 postage shown on the line above.
        assertEquals("Postage: ¥5.0", text(detail, R.id.tv_postage));
        assertEquals("Total: ¥25.0", text(detail, R.id.tv_sum));
        assertEquals("Order number: N3Tea shop", text(detail, R.id.tv_order_no));
        assertEquals("To receive", text(detail, R.id.tv_status));
        // the seller's side opens it with source 1: no shop line
        detail = Robolectric.buildActivity(OrderDetailActivity.class, intent.putExtra("source", 1)).setup().get();
        // putExtra changes the stored intent in place, so this build gets the same order plus
        // source 1.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_shop).getVisibility());
    }
}
