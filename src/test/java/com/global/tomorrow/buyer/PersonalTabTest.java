/*
 * Checks the personal tab, fetched with StandIn.tab(4), in two states. Logged out, the header
 * shows the login prompt, pcount reads 0 and each of ten entries starts LoginActivity. Logged in,
 * with a stored profile and seeded orders, cart and follows, the header, counters, embedded order
 * list and entries reflect that seed. open() must run before text() and click(), since both read
 * the tab and activity it stores. click() returns the intent the shadow activity recorded, so each
 * call sees only what its own click started.
 */
package com.global.tomorrow.buyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.model.entity.MyProfile;
import com.global.tomorrow.ui.activity.DistributorApplyActivity;
import com.global.tomorrow.ui.activity.LoginActivity;
import com.global.tomorrow.ui.activity.OrderBuyerActivity;
import com.global.tomorrow.ui.activity.RefundBuyerActivity;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The personal tab ("me"): its header, counts and entries. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    @Before
    public void setUp() {
        // Clears the server state and login between tests, so orders or carts seeded by one test
        // never reach another's counters.
        StandIn.reset();
    }

    private AppCompatActivity a;
    private Fragment tab;

    private void open() {
        // The tab and its hosting activity are kept in fields; they stay null until this runs.
        tab = StandIn.tab(4);
        a = (AppCompatActivity) tab.getActivity();
    }

    private String text(int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        tab.getView().findViewById(id).performClick();
        // The started intent is read only after StandIn.await has returned, so it is taken after
        // the click's work has had that wait to run.
        StandIn.await(() -> true);
        // getNextStartedActivity removes the intent it returns, so repeated clicks in a loop each
        // read their own start; with nothing started it returns null and getComponent would throw.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void loggedOutEveryEntryLeadsToLogin() {
        open();
        assertEquals(a.getString(R.string.my_login_register), text(R.id.tv_username));
        assertEquals("0", text(R.id.pcount));
        // Logged out, every entry below, including the avatar and the distributor entry, must open
        // LoginActivity instead of its own screen.
        for (int id : new int[]{R.id.rl_all_order, R.id.rl_payment, R.id.rl_rate, R.id.rl_custom, R.id.ll_sent,
                R.id.rl_shopping_cart, R.id.rl_follow_goods, R.id.tv_seller, R.id.iv_icon, R.id.my_dis}) {
            assertEquals(LoginActivity.class.getName(), click(id).getComponent().getClassName());
        }
    }

    @Test
    public void loggedInShowsProfileCountsAndEntries() {
        // Logs in as Orders.EMAIL because Orders.add sets each order's buyerId from that email's
        // user row.
        StandIn.login(Orders.EMAIL, "secret1");
        MyProfile profile = StubServer.GSON.fromJson("{'realName':'Ann Lee','headPortrait':'','isDistributor':false}", MyProfile.class);
        PrefJsonUtil.setProfile(RuntimeEnvironment.getApplication(), profile);
        // Two orders in status 1 and one in each of 2, 3, 4, 6 and 7; pcount is expected to reach
        // 2 and four other counters 1 each.
        for (String status : new String[]{"1", "1", "2", "3", "4", "6", "7"}) {
            Orders.add(status, "Tea shop");
        }
        synchronized (StandIn.server()) {
            JsonObject mine = new JsonObject();
            mine.add("userId", StandIn.server().db.find("users", "email", Orders.EMAIL).get("id"));
            // deepCopy hands each table its own object, so a change one insert makes to its row
            // cannot show up in the others.
            StandIn.server().db.insert("carts", mine.deepCopy());
            StandIn.server().db.insert("goodsFollows", mine.deepCopy());
            StandIn.server().db.insert("shopFollows", mine.deepCopy());
        }
        open();
        // The counts arrive after the tab opens, so the test first waits for pcount to reach 2.
        StandIn.await(() -> text(R.id.pcount).equals("2"));
        assertEquals("Ann Lee", text(R.id.tv_username));
        assertEquals("1", text(R.id.scount));
        assertEquals("1", text(R.id.dcount));
        assertEquals("1", text(R.id.rcount));
        assertEquals("1", text(R.id.ccount));
        assertEquals("1", text(R.id.tv_cart_count));
        assertEquals("2", text(R.id.tv_goods_count));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tv_seller).getVisibility());
        // the embedded pager's first page lists the orders to pay
        RecyclerView toPay = Orders.list(tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0"));
        assertEquals(7, toPay.getAdapter().getItemCount());

        Intent orders = click(R.id.rl_delivery);
        assertEquals(OrderBuyerActivity.class.getName(), orders.getComponent().getClassName());
        // The delivery entry opens the order screen on type 3, one of the 0 to 4 types Orders.page
        // documents.
        assertEquals(3, orders.getIntExtra("type", -1));
        assertEquals(RefundBuyerActivity.class.getName(), click(R.id.ll_custom).getComponent().getClassName());
        assertEquals(DistributorApplyActivity.class.getName(), click(R.id.my_dis).getComponent().getClassName());
    }
}
