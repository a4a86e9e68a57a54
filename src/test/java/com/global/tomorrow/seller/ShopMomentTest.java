/*
 * Checks the shop statistics screen. It seeds four orders with different buyers, statuses and
 * ages, then reads the visit, sales and average figures for the default last 30 days. It then
 * picks a start date 50 days back and reads the figures again.
 */
package com.global.tomorrow.seller;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.ShopMomentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ShopMomentTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** Visits (the buyers who ordered), sales and the average paid order over the last 30 days, then a wider range. */
    @Test
    public void showsTheShopsFiguresForTheDateRange() {
        String shop = Shop.open("tea@shop.com", "2");
        // Expected for 30 days: buyers 21 and 22 give 2 visits, and the status "1" order of 99 is
        // left out of sales, so (10+1)+(20+1) = 32.0 over two orders gives 16.0. From 50 days
        // back, the 40-day-old order adds buyer 23 and 50+1, giving 83.0 over three orders, or
        // 27.67.
        Shop.order(shop, "21", "2", 10, 1);
        Shop.order(shop, "22", "4", 20, 2);
        Shop.order(shop, "22", "1", 99, 3);
        Shop.order(shop, "23", "3", 50, 40);
        ShopMomentActivity activity = Robolectric.buildActivity(ShopMomentActivity.class).setup().get();
        TextView views = activity.findViewById(R.id.tv_view_count), deals = activity.findViewById(R.id.tv_deal_count),
                price = activity.findViewById(R.id.tv_price_count);
        // The views field reads 0 before data arrives, so any other value marks the first load as
        // done.
        StandIn.await(() -> !"0".equals(views.getText().toString()));
        assertEquals("2", views.getText().toString());
        assertEquals("32.0", deals.getText().toString());
        assertEquals("16.0", price.getText().toString());

        activity.findViewById(R.id.rl_start).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -50);
        dialog.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        // Confirming the dialog sets the new start date and leads to the reload awaited next.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> "3".equals(views.getText().toString()));
        assertEquals("83.0", deals.getText().toString());
        assertEquals("27.67", price.getText().toString());
    }
}
