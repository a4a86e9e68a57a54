/*
 * Checks the seller's refund list: waiting refunds are answered with agree or refuse, each
 * confirmed in a dialog, and a failed next page is loaded again on the next scroll to the end.
 * answer() lays the list out before clicking because findViewHolderForAdapterPosition only returns
 * holders for rows bound in the current layout. layOut gives the list a 480 by 4000 pixel area, so
 * every row the tests touch is bound.
 */
package com.global.tomorrow.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.RefundSellerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RefundSellerTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** The waiting refunds offer agree and refuse; each answer is stored and the row then shows it without buttons. */
    @Test
    public void agreesToOneRefundAndRefusesAnother() {
        String shop = Shop.open("tea@shop.com", "2");
        // Two orders with status "6" waiting for a refund; the status "2" order below is an
        // ordinary paid order.
        JsonObject older = Shop.order(shop, "21", "6", 10, 2), newer = Shop.order(shop, "22", "6", 20, 1);
        older.addProperty("refund_memo", "Broken");
        Shop.order(shop, "23", "2", 30, 1);
        RefundSellerActivity activity = Robolectric.buildActivity(RefundSellerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The two waiting refunds make up the seven items, and rows 2 and 5 carry their answer
        // buttons.
        StandIn.await(() -> list.getAdapter().getItemCount() == 7);

        // btn_two agrees to the refund on row 2.
        answer(list, 2, R.id.btn_two);
        StandIn.await(() -> "Refund agreed".equals(StandIn.text(list, 2, R.id.tv_refund_status)));
        // btn_three refuses the refund on row 5.
        answer(list, 5, R.id.btn_three);
        StandIn.await(() -> "Refund refused".equals(StandIn.text(list, 5, R.id.tv_refund_status)));
        // Lays the list out again so row 5's holder shows the row as rebound after the answer.
        layOut(list);
        // The answer buttons become INVISIBLE, not GONE, so the row keeps its height.
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.btn_two).getVisibility());
        StubServer s = StandIn.server();
        synchronized (s) {
            // Row 2 was the newer order, agreed and stored as "10"; row 5 the older one, refused
            // and stored as "5".
            assertEquals("10", Db.str(s.db.get("orders", Db.str(newer, "id")), "refund_status"));
            assertEquals("5", Db.str(s.db.get("orders", Db.str(older, "id")), "refund_status"));
        }
    }

    /** A next page that failed is asked for again when the list is scrolled to its end once more. */
    @Test
    public void failedNextPageLoadsOnRetry() {
        String shop = Shop.open("tea@shop.com", "2");
        for (int i = 0; i < 11; i++) {
            // Eleven waiting refunds, the last argument running from 0 to 10.
            Shop.order(shop, "21", "6", 10, i);
        }
        RefundSellerActivity a = Robolectric.buildActivity(RefundSellerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == 31);
        // 34 is the item count expected once the failed page has been loaded on the retry.
        StandIn.pageAfterAFailure(list, a.findViewById(R.id.loading_view), 34);
    }

    /** Clicks the summary row's button and confirms. */
    private static void answer(RecyclerView list, int row, int button) {
        layOut(list);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the request and the rebinding it causes run before the caller checks the row.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough to hold every row. */
    private static void layOut(RecyclerView list) {
        // Exact specs force the size whatever the list's layout parameters are, so rows beyond a
        // normal screen height are laid out too.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }
}
