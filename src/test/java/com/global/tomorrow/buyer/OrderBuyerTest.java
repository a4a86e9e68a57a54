/*
 * Tests the buyer's order list tab by tab. Orders.page opens a tab by index (0 lists every status;
 * the others match the status passed to Orders.add), Orders.list returns its RecyclerView, and
 * Orders.click taps a view in a row. Confirmation dialogs go through Orders.confirm. Results are
 * read back from the server's order rows via Orders.get and Orders.status. Each order fills three
 * rows and the list has one more row, so n orders give 3n + 1 items.
 */
package com.global.tomorrow.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.model.entity.OrderConfirm;
import com.global.tomorrow.model.entity.SellerBase;
import com.global.tomorrow.ui.activity.ChatActivity;
import com.global.tomorrow.ui.activity.PaymentChannelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** My orders: the status tabs and the actions of an order's row. */
@RunWith(RobolectricTestRunner.class)
public class OrderBuyerTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login(Orders.EMAIL, "secret1");
    }

    @Test
    public void allOrdersShowEveryStatusNewestFirst() {
        Orders.add("1", "Tea shop");
        Orders.add("7", "Cup shop");
        RecyclerView list = Orders.list(Orders.page(0));
        // Two orders give 3·2 + 1 = 7 items, and row 0 belongs to the order added last.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Cup shop", StandIn.text(list, 0, R.id.tv_name));
        assertEquals("Finished", StandIn.text(list, 0, R.id.tv_status));
        assertEquals("Face cream", StandIn.text(list, 4, R.id.tv_name));
        // Row 5 is the price row of the older order: a 25.0 total including 5.0 postage.
        assertEquals("¥25.0(incl. postage ¥5.0)", StandIn.text(list, 5, R.id.tv_price));
    }

    /** A failed load-more leaves the list shown, and the next one loads that page. */
    @Test
    public void failedLoadMoreIsLoadedAgain() {
        // Eleven unpaid orders are more than one page: 31 items is ten orders at three rows plus
        // one, and 34 is all eleven.
        for (int i = 0; i < 11; i++) {
            Orders.add("1", "Shop " + i);
        }
        Fragment page = Orders.page(1);
        RecyclerView list = Orders.list(page);
        assertEquals(31, list.getAdapter().getItemCount());
        // pageAfterAFailure gets the loading view and 34, the item count expected once the
        // remaining order is loaded.
        StandIn.pageAfterAFailure(list, page.getView().findViewById(R.id.loading_view), 34);
    }

    @Test
    public void cancelUnpaidOrder() {
        String id = Orders.add("1", "Tea shop");
        RecyclerView list = Orders.list(Orders.page(1));
        // One order: its three rows plus the extra one.
        assertEquals(4, list.getAdapter().getItemCount());
        Orders.click(list, 2, R.id.btn_two);
        Orders.confirm();
        // Once cancelled, the order leaves the unpaid tab, leaving only the extra row; on the
        // server its status becomes "5".
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("5", Orders.status(id));
    }

    @Test
    public void payUnpaidOrderReloadsTheList() {
        String id = Orders.add("1", "Tea shop");
        Fragment page = Orders.page(1);
        Activity a = page.getActivity();
        RecyclerView list = Orders.list(page);
        Orders.click(list, 2, R.id.btn_three);
        ShadowActivity.IntentForResult pay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PaymentChannelActivity.class.getName(), pay.intent.getComponent().getClassName());
        // The payment intent carries the order as a Parcelable OrderConfirm with the 25.0 total,
        // plus its order number.
        OrderConfirm confirm = pay.intent.getParcelableExtra("parcelable");
        assertEquals(25.0, confirm.getPurchaseSum(), 0);
        assertEquals("N1Tea shop", pay.intent.getStringExtra("orderNo"));
        // the payment screen has the order paid, then answers OK
        synchronized (StandIn.server()) {
            // The order is marked paid on the server before the OK result is delivered, so the
            // reloaded unpaid list no longer contains it.
            Orders.get(id).addProperty("dealPaymentStatusId", "2");
        }
        shadowOf(a).receiveResult(pay.intent, Activity.RESULT_OK, null);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void negotiatedOrderOpensChatWithTheSeller() {
        String id = Orders.add("1", "Tea shop");
        synchronized (StandIn.server()) {
            // With flag 1, button three shows the contact-seller label and opens chat instead of
            // payment.
            Orders.get(id).addProperty("flag", 1);
        }
        Fragment page = Orders.page(1);
        RecyclerView list = Orders.list(page);
        assertEquals(page.getString(R.string.goods_detail_seller), StandIn.text(list, 2, R.id.btn_three));
        Orders.click(list, 2, R.id.btn_three);
        Intent chat = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the seller account's email, and the seller parcel carries the shop
        // name.
        assertEquals("seller@example.com", chat.getStringExtra("identify"));
        assertEquals("Tea shop", ((SellerBase) chat.getParcelableExtra("seller")).getShopName());
    }

    @Test
    public void confirmReceiptMovesTheOrderToRate() {
        String id = Orders.add("3", "Tea shop");
        RecyclerView list = Orders.list(Orders.page(3));
        Orders.click(list, 2, R.id.btn_three);
        Orders.confirm();
        // Confirming receipt moves the server status from 3 to 4 and leaves the to-receive tab
        // with only the extra row.
        StandIn.await(() -> "4".equals(Orders.status(id)) && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void deleteRatedOrder() {
        String id = Orders.add("4", "Tea shop");
        RecyclerView list = Orders.list(Orders.page(4));
        Orders.click(list, 2, R.id.btn_two);
        Orders.confirm();
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        // The row is kept on the server with buyerDeleted set; the all-orders tab then shows only
        // the extra row.
        assertTrue(Orders.get(id).get("buyerDeleted").getAsBoolean());
        assertEquals(1, Orders.list(Orders.page(0)).getAdapter().getItemCount());
    }

    @Test
    public void actionTheStateNoLongerAllowsShowsTheServersMessage() {
        String id = Orders.add("1", "Tea shop");
        RecyclerView list = Orders.list(Orders.page(1));
        // The order is paid on the server after the list was loaded, so the screen still offers
        // the action but the server refuses it.
        synchronized (StandIn.server()) {
            Orders.get(id).addProperty("dealPaymentStatusId", "2");
        }
        Orders.click(list, 2, R.id.btn_two);
        Orders.confirm();
        // The test waits for any toast before checking its text, so a wrong message fails on the
        // text rather than on a timeout.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The order's state does not allow this", ShadowToast.getTextOfLatestToast());
        // The refused action leaves both the list and the stored status unchanged.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("2", Orders.status(id));
    }
}
