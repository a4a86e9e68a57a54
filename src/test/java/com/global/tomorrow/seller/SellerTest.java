/*
 * Drives the seller centre through a shop's whole life under Robolectric. With no shop it offers
 * an application. After applying it shows the review state, and a rejection shows the reason and
 * an edit button. An approval shows the shop with its statistics, goods and order tabs. Shop seeds
 * rows into the StubServer behind StandIn, and review calls that server's HTTP review endpoint.
 * Each stage opens a fresh SellerActivity through open, which waits for the panel that stage
 * should show, and the text and fragment helpers read views back for the assertions.
 */
package com.global.tomorrow.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.model.entity.MySeller;
import com.global.tomorrow.ui.activity.CarryRecordActivity;
import com.global.tomorrow.ui.activity.HelpActivity;
import com.global.tomorrow.ui.activity.SellerActivity;
import com.global.tomorrow.ui.activity.SellerApplyActivity;
import com.global.tomorrow.ui.fragment.ManageGoodsFragment;
import com.global.tomorrow.ui.fragment.SellerOrderFragment;
import com.global.tomorrow.ui.fragment.ShopUpdateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class SellerTest {

    @Before
    public void setUp() {
        // Clears StandIn before every test so rows seeded by one test do not carry into the next.
        StandIn.reset();
    }

    /** No shop (apply), an application under review, rejected (edit it), then approved: the shop with its three tabs. */
    @Test
    public void showsTheShopFromApplyingToApproval() throws IOException {
        StandIn.login("tea@shop.com", "secret1");
        SellerActivity activity = open(R.id.ll_no_seller);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_edit).getVisibility());
        // Apply starts SellerApplyActivity for a result; Robolectric only records the started
        // activity, so the result is fed back by hand below.
        activity.findViewById(R.id.tv_apply).performClick();
        ShadowActivity.IntentForResult apply = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SellerApplyActivity.class.getName(), apply.intent.getComponent().getClassName());
        // The shop row is seeded before the result is delivered, so the reload that follows
        // RESULT_OK finds it and shows the review state.
        String id = Shop.open("tea@shop.com", "1");
        shadowOf(activity).receiveResult(apply.intent, Activity.RESULT_OK, null);
        StandIn.await(() -> "Under review".equals(text(activity, R.id.tv_apply)));

        // Rejects the application with a reason (ok "0"); a fresh activity then loads the rejected
        // state.
        review(id, "0", "The logo is blurred");
        SellerActivity rejected = open(R.id.ll_no_seller);
        assertEquals("The logo is blurred", text(rejected, R.id.tv_tips));
        rejected.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(rejected).getNextStartedActivityForResult().intent;
        // The edit screen receives the whole seller as a parcelable, checked here by its id.
        assertEquals(id, ((MySeller) edit.getParcelableExtra("seller")).getId());

        review(id, "1", "");
        // Two orders from different buyers, each with postage 1: 10 with status "4" and 5 with
        // status "2". The figures below match: 2 buyers, sales (10+1)+(5+1) = 17.0, average 17.0/2
        // = 8.5, and the balance of 11.0 equals the first order's 10 plus its postage.
        Shop.order(id, "21", "4", 10, 1);
        Shop.order(id, "22", "2", 5, 1);
        SellerActivity shop = open(R.id.sl_seller);
        assertEquals("Tea House", text(shop, R.id.tv_name));
        assertEquals("Supplier", text(shop, R.id.tv_kind));
        assertEquals("Balance: USD11.0", text(shop, R.id.tv_balance));
        View statistics = fragment(shop, ShopUpdateFragment.class).getView();
        assertEquals("2", ((TextView) statistics.findViewById(R.id.tv_views)).getText().toString());
        assertEquals("17.0", ((TextView) statistics.findViewById(R.id.tv_deal)).getText().toString());
        assertEquals("8.5", ((TextView) statistics.findViewById(R.id.tv_price)).getText().toString());
        fragment(shop, ManageGoodsFragment.class).getView().findViewById(R.id.tv_shop_money).performClick();
        Intent carry = shadowOf(shop).getNextStartedActivity();
        assertEquals(CarryRecordActivity.class.getName(), carry.getComponent().getClassName());
        assertEquals("USD11.0", carry.getStringExtra("balance"));
        ((ViewPager) shop.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Idling the main looper lets the pager create the third page's fragment before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View orders = fragment(shop, SellerOrderFragment.class).getView();
        // The order counts come from the two seeded orders: one to send, and the payment count
        // hidden.
        assertEquals("1", ((TextView) orders.findViewById(R.id.tv_send_count)).getText().toString());
        assertEquals(View.GONE, orders.findViewById(R.id.tv_payment_count).getVisibility());
        shadowOf(shop).clickMenuItem(R.id.menu_help);
        assertEquals(HelpActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the seller centre and waits for the panel. */
    private static SellerActivity open(int panel) {
        // setup() takes the activity through create, start and resume; the wait then covers the
        // data load that decides which panel becomes visible.
        SellerActivity activity = Robolectric.buildActivity(SellerActivity.class).setup().get();
        StandIn.await(() -> activity.findViewById(panel).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The stand-in's review call (README): approves (ok 1) or rejects the application. */
    private static void review(String id, String ok, String desc) throws IOException {
        // A plain GET to the server's review endpoint on its local port; desc is URL-encoded so
        // that spaces in a reason survive the query string.
        try (InputStream in = new URL("http://localhost:" + StandIn.server().port() + "/stub/seller/review?id=" + id
                + "&ok=" + ok + "&desc=" + URLEncoder.encode(desc, "UTF-8")).openStream()) {
            // Reading one byte makes the call wait for the response before the test opens the next
            // screen; try-with-resources closes the stream.
            in.read();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Fragment fragment(SellerActivity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type. If none is attached, it fails the test
        // with the type's simple name rather than returning null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
