/*
 * Covers the buyer's refunds: asking for one from an order's row, editing and cancelling a pending
 * refund, cancelling or complaining about a refused one, and paging the after-sales list after a
 * failed load. refund() seeds a paid order with refund fields set, and afterSales() waits for that
 * list to load. Each form is built from the intent the list started for a result, and that intent
 * is handed back with RESULT_OK so the list reloads. The stored order is then checked for its
 * status and refund fields.
 */
package com.global.tomorrow.buyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.HelpActivity;
import com.global.tomorrow.ui.activity.RefundActivity;
import com.global.tomorrow.ui.activity.RefundBuyerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Refunds: asked for from an order's row; the after-sales list (the personal tab's entry) edits and cancels them. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Before
    public void setUp() {
        StandIn.reset();
        // Logs in as Orders.EMAIL so the seeded orders belong to the logged-in user.
        StandIn.login(Orders.EMAIL, "secret1");
    }

    /** A paid order with a refund asked for, as ORDER_REFUND leaves it. */
    static String refund(int refundStatus) {
        // Status 6 is the status applying for a refund leaves, as applyForRefundFromOrderRow
        // asserts.
        String id = Orders.add("6", "Tea shop");
        // Holds the server lock across all four writes, the same lock Orders uses, so no other
        // access sees the order half-updated.
        synchronized (StandIn.server()) {
            Orders.get(id).addProperty("refund_from", "2");
            Orders.get(id).addProperty("refund_status", refundStatus);
            Orders.get(id).addProperty("refund_memo", "Wrong size");
            Orders.get(id).addProperty("refund_amount", 20.0);
        }
        return id;
    }

    static RecyclerView afterSales(RefundBuyerActivity a) {
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        // Four items is the count one seeded refund gives this list.
        StandIn.await(() -> rows.getAdapter().getItemCount() == 4);
        return rows;
    }

    @Test
    public void applyForRefundFromOrderRow() {
        String id = Orders.add("2", "Tea shop");
        Fragment page = Orders.page(2);
        Activity a = page.getActivity();
        RecyclerView list = Orders.list(page);
        // btn_three of the order's row on page 2 opens the refund form for a result.
        Orders.click(list, 2, R.id.btn_three);
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        RefundActivity form = Robolectric.buildActivity(RefundActivity.class, next.intent).setup().get();
        // The amount is prefilled with the order's purchaseAmountSum, 20.0, without its 5.0
        // postage.
        assertEquals("20.0", ((EditText) form.findViewById(R.id.et_price)).getText().toString());

        // the reason is required
        shadowOf(form).clickMenuItem(R.id.menu_done);
        // Done with no reason entered is refused with the toast_refund_tips_null text and sends
        // nothing.
        assertEquals(form.getString(R.string.toast_refund_tips_null), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_tips)).setText("Wrong size");
        shadowOf(form).clickMenuItem(R.id.menu_done);
        // A filled form asks for confirmation first; the request is made only after the positive
        // button is pressed.
        Orders.confirm();
        StandIn.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The status moves from 2 to 6.
        assertEquals("6", Orders.status(id));
        shadowOf(a).receiveResult(next.intent, Activity.RESULT_OK, null);
        // On RESULT_OK the list reloads, and the order leaves page 2, leaving one item.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        // The request stores refund_status 0, the reason and the full 20.0.
        assertEquals(0, Orders.get(id).get("refund_status").getAsInt());
        assertEquals("Wrong size", Orders.get(id).get("refund_memo").getAsString());
        assertEquals(20.0, Orders.get(id).get("refund_amount").getAsDouble(), 0);
    }

    @Test
    public void afterSalesEditAndCancelRefund() {
        // refund_status 0 shows as order_refund_waiting.
        String id = refund(0);
        RefundBuyerActivity refunds = Robolectric.buildActivity(RefundBuyerActivity.class).setup().get();
        RecyclerView rows = afterSales(refunds);
        assertEquals(refunds.getString(R.string.order_refund_waiting), StandIn.text(rows, 2, R.id.tv_refund_status));
        assertEquals("Refund reason:Wrong size", StandIn.text(rows, 2, R.id.tv_refund_tips));

        // btn_one of a pending refund opens the refund form for editing, prefilled with the stored
        // reason.
        Orders.click(rows, 2, R.id.btn_one);
        ShadowActivity.IntentForResult next = shadowOf(refunds).getNextStartedActivityForResult();
        RefundActivity edit = Robolectric.buildActivity(RefundActivity.class, next.intent).setup().get();
        assertEquals("Wrong size", ((EditText) edit.findViewById(R.id.et_tips)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_price)).setText("15");
        // In this edit the test confirms no dialog before waiting for the form to finish.
        shadowOf(edit).clickMenuItem(R.id.menu_done);
        StandIn.await(edit::isFinishing);
        assertEquals(15.0, Orders.get(id).get("refund_amount").getAsDouble(), 0);
        shadowOf(refunds).receiveResult(next.intent, Activity.RESULT_OK, null);
        // After the result is handed back the row reloads, so its price is expected to end in the
        // new 15.0.
        StandIn.await(() -> StandIn.text(rows, 2, R.id.tv_refund_price).endsWith("15.0"));

        // Cancelling a pending refund is btn_three plus a confirm; the order returns to status 2
        // with its reason cleared.
        Orders.click(rows, 2, R.id.btn_three);
        Orders.confirm();
        StandIn.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("2", Orders.status(id));
        assertEquals("", Orders.get(id).get("refund_memo").getAsString());
    }

    @Test
    public void refusedRefundIsCancelledWithButtonTwoOrComplainedAbout() {
        // refund_status 5 shows as order_refund_refuse, and for it btn_three opens HelpActivity
        // while btn_two cancels.
        String id = refund(5);
        RefundBuyerActivity refunds = Robolectric.buildActivity(RefundBuyerActivity.class).setup().get();
        RecyclerView rows = afterSales(refunds);
        assertEquals(refunds.getString(R.string.order_refund_refuse), StandIn.text(rows, 2, R.id.tv_refund_status));
        Orders.click(rows, 2, R.id.btn_three);
        assertEquals(HelpActivity.class.getName(), shadowOf(refunds).getNextStartedActivity().getComponent().getClassName());
        Orders.click(rows, 2, R.id.btn_two);
        Orders.confirm();
        StandIn.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("2", Orders.status(id));
    }

    /** A next page that failed is asked for again when the list is scrolled to its end once more. */
    @Test
    public void failedNextPageLoadsOnRetry() {
        // Eleven refunds are seeded so that a next page exists. The counts fit three items per
        // refund plus one: 4 for one refund in afterSales, 31 for the first ten, 34 once the
        // eleventh arrives.
        for (int i = 0; i < 11; i++) {
            refund(0);
        }
        RefundBuyerActivity a = Robolectric.buildActivity(RefundBuyerActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        StandIn.await(() -> rows.getAdapter().getItemCount() == 31);
        // Ends with 34 items once the next page has loaded after a failure.
        StandIn.pageAfterAFailure(rows, a.findViewById(R.id.loading_view), 34);
    }
}
