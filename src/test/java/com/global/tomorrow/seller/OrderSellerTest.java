/*
 * Exercises the seller's order screen, whose tab pages are OrderSellerFragment instances picked
 * out by their ARGS_PAGE argument in tab(). One test ships a paid order through OrderSendActivity,
 * checks the stored status and carrier data, then reopens the screen on the shipped tab and
 * follows its Logistics button. The other checks that a failed load-more is fetched again, through
 * StandIn.pageAfterAFailure. Screens started for a result are built by hand from the started
 * intent, and their result is delivered back with receiveResult.
 */
package com.global.tomorrow.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.LogisticsActivity;
import com.global.tomorrow.ui.activity.OrderSellerActivity;
import com.global.tomorrow.ui.activity.OrderSendActivity;
import com.global.tomorrow.ui.fragment.OrderSellerFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderSellerTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** The "to ship" tab lists the paid order; shipping it with a carrier and number moves it on to the buyer's "to receive" and the shipped tab, whose "Logistics" shows them. */
    @Test
    public void shipsAPaidOrder() {
        String shop = Shop.open("tea@shop.com", "2");
        // Status "2" is the order expected on the to-ship tab; the status "1" order below must
        // stay off it.
        JsonObject paid = Shop.order(shop, "21", "2", 10, 1);
        Shop.order(shop, "21", "1", 20, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSellerActivity.class).putExtra("type", 2);
        OrderSellerActivity activity = Robolectric.buildActivity(OrderSellerActivity.class, intent).setup().get();
        RecyclerView list = tab(activity, 2).getView().findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        // The one paid order yields four adapter items, and its action button sits on the item at
        // position 2.
        assertEquals(4, list.getAdapter().getItemCount());
        Button ship = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_three);
        assertEquals("Ship", ship.getText().toString());

        ship.performClick();
        // The Ship button starts OrderSendActivity for a result; its intent is captured here so
        // the result can be sent back for that same request.
        Intent send = shadowOf(activity).getNextStartedActivityForResult().intent;
        OrderSendActivity sendActivity = Robolectric.buildActivity(OrderSendActivity.class, send).setup().get();
        ((EditText) sendActivity.findViewById(R.id.et_name)).setText("Post");
        ((EditText) sendActivity.findViewById(R.id.et_number)).setText("RR123");
        shadowOf(sendActivity).clickMenuItem(R.id.menu_done);
        StandIn.await(sendActivity::isFinishing);
        // Delivers the send screen's result code to the order screen, which then refreshes its
        // tab.
        shadowOf(activity).receiveResult(send, shadowOf(sendActivity).getResultCode(), null);
        // Down to one item once the shipped order has left the to-ship tab.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        StubServer s = StandIn.server();
        synchronized (s) {
            JsonObject order = s.db.get("orders", Db.str(paid, "id"));
            // Shipping moves the order's status from "2" to "3".
            assertEquals("3", Db.str(order, "dealPaymentStatusId"));
            // Carrier name and number are stored together as a JSON text in send_off.
            assertEquals("{\"express_name\":\"Post\",\"express_no\":\"RR123\"}", Db.str(order, "send_off"));
        }
        assertEquals(Activity.RESULT_OK, shadowOf(sendActivity).getResultCode());

        // putExtra changes and returns the same Intent, so type 3 replaces 2 on the object used
        // above.
        OrderSellerActivity again = Robolectric.buildActivity(OrderSellerActivity.class, intent.putExtra("type", 3)).setup().get();
        RecyclerView shipped = tab(again, 3).getView().findViewById(R.id.recycler_view);
        // Waits for all four items of the shipped order before reaching into position 2.
        StandIn.await(() -> shipped.getAdapter().getItemCount() == 4);
        Button logistics = shipped.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_three);
        assertEquals("Logistics", logistics.getText().toString());
        logistics.performClick();
        // Logistics starts its screen without asking for a result, so getNextStartedActivity is
        // used here.
        Intent track = shadowOf(again).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), track.getComponent().getClassName());
        // The tracking number reaches the logistics screen under the "no" extra.
        assertEquals("RR123", track.getStringExtra("no"));
    }

    /** A failed load-more leaves the list shown, and the next one loads that page. */
    @Test
    public void failedLoadMoreIsLoadedAgain() {
        String shop = Shop.open("tea@shop.com", "2");
        // Eleven paid orders give 31 items on the first load and 34 once the retried page has
        // loaded; 34 is the count passed to pageAfterAFailure.
        for (int i = 0; i < 11; i++) {
            Shop.order(shop, "21", "2", 10 + i, 1);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSellerActivity.class).putExtra("type", 2);
        Fragment page = tab(Robolectric.buildActivity(OrderSellerActivity.class, intent).setup().get(), 2);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == 31);
        StandIn.pageAfterAFailure(list, page.getView().findViewById(R.id.loading_view), 34);
    }

    /**
     * Searches the fragments the manager holds for the page whose ARGS_PAGE equals position; if no
     * such page exists yet it throws AssertionError rather than returning null.
     */
    private static Fragment tab(OrderSellerActivity activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderSellerFragment && f.getArguments().getInt(OrderSellerFragment.ARGS_PAGE) == position) {
                return f;
            }
        }
        throw new AssertionError("no tab " + position);
    }
}
