/*
 * Checks the withdrawal record screen for a shop's user: the records listed for the requested
 * type, newest first, under the balance text passed in by the intent. Records are made for two
 * users and two types, and the test logs back in as the shop's user before opening the screen.
 */
package com.global.tomorrow.seller;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.CarryRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarryRecordTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** The shop's withdrawals (type 2) of the user, newest first, under the balance passed in. */
    @Test
    public void listsTheShopsWithdrawals() {
        Shop.open("tea@shop.com", "2");
        Shop.carry("tea@shop.com", "2", 2, 5, 3);
        Shop.carry("tea@shop.com", "2", 0, 7.5, 1);
        Shop.carry("tea@shop.com", "1", 1, 9, 1);
        StandIn.login("other@shop.com", "secret1");
        Shop.carry("other@shop.com", "2", 1, 3, 1);
        // The screen lists the logged-in user's records, so the session must belong to the shop's
        // user again.
        StandIn.login("tea@shop.com", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarryRecordActivity.class)
                .putExtra("type", 2).putExtra("balance", "USD12.5");
        CarryRecordActivity activity = Robolectric.buildActivity(CarryRecordActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for the first load to fill the list before counting its items.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("Balance: USD12.5", ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Pending", StandIn.text(list, 0, R.id.tv_title));
        // The 7.5 record comes first, shown with a dollar sign.
        assertEquals("$7.5", StandIn.text(list, 0, R.id.tv_amount));
        // The 5 record follows it with the refused title.
        assertEquals("Refused", StandIn.text(list, 1, R.id.tv_title));
    }
}
