/*
 * Tests the followed goods and followed shops pages. setUp seeds one goods follow and one shop
 * follow for the logged-in buyer and opens the screen. page selects a tab and waits for its first
 * row, and click taps that row or a view inside it. Each test opens the followed item and checks
 * the started intent, then deletes the follow through the confirm dialog and checks both the count
 * label and the emptied table.
 */
package com.global.tomorrow.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.GoodsDetailActivity;
import com.global.tomorrow.ui.activity.ShopDetailActivity;
import com.global.tomorrow.ui.activity.ShopFollowActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Followed goods and shops as the personal tab opens them (no extras). */
@RunWith(RobolectricTestRunner.class)
public class ShopFollowTest {

    /**
     * Opened in setUp after the follows are seeded, so its first load already sees them.
     */
    private ShopFollowActivity activity;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("buyer@example.com", "secret1");
        StubServer s = StandIn.server();
        String buyerId = s.db.find("users", "email", "buyer@example.com").get("id").getAsString();
        ShopSeed.seller("s1", "Sunny Shop", "sunny@example.com");
        ShopSeed.goods("11", "s1", "Wool hat", 20.0, "CNY", 1000);
        // The follow rows are added straight to the tables' lists under the server's monitor,
        // rather than through insert.
        synchronized (s) {
            JsonObject g = new JsonObject(), shop = new JsonObject();
            g.addProperty("userId", buyerId);
            g.addProperty("productTranslationId", "11");
            s.db.table("goodsFollows").add(g);
            shop.addProperty("userId", buyerId);
            shop.addProperty("userSellerId", "s1");
            s.db.table("shopFollows").add(shop);
        }
        activity = Robolectric.buildActivity(ShopFollowActivity.class).setup().get();
    }

    /** The page's list once it shows the named row. */
    private View page(int index, String name) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(index).select();
        // Waits until the fragment list holds the tab's page and its view exists. The fragment is
        // then taken by index, so page relies on fragments being listed in tab order.
        StandIn.await(() -> activity.getSupportFragmentManager().getFragments().size() > index
                && activity.getSupportFragmentManager().getFragments().get(index).getView() != null);
        View page = activity.getSupportFragmentManager().getFragments().get(index).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Matching the row's tv_name shows that the page's data, not only its layout, has arrived.
        StandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null
                && name.equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString()));
        return page;
    }

    /** Clicks the first row, or its view with this id. */
    private static void click(View page, int id) {
        // Always uses the first row; id 0 stands for the row itself, and any other id for a view
        // inside it.
        View row = ((RecyclerView) page.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    @Test
    public void followedGoodsOpenAndUnfollow() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Followed goods", tabs.getTabAt(0).getText().toString());
        assertEquals("Followed shops", tabs.getTabAt(1).getText().toString());
        View page = page(0, "Wool hat");
        TextView count = page.findViewById(R.id.tv_count);
        // The count label reflects the single seeded goods follow.
        assertEquals("Items: 1", count.getText().toString());

        click(page, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("id"));
        // The goods page confirms with a support-library AlertDialog fetched through ShadowDialog,
        // while the shops page uses the framework AlertDialog from ShadowAlertDialog; tapping the
        // positive button confirms the unfollow.
        click(page, R.id.tv_delete);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label dropping to zero marks the delete as done before the table is checked.
        StandIn.await(() -> "Items: 0".equals(count.getText().toString()));
        assertTrue(StandIn.server().db.table("goodsFollows").isEmpty());
    }

    @Test
    public void followedShopsOpenAndUnfollow() {
        View page = page(1, "Sunny Shop");
        TextView count = page.findViewById(R.id.tv_count);
        assertEquals("Shops: 1", count.getText().toString());

        click(page, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        // A followed shop opens ShopDetailActivity keyed by sellerId s1, the extra ShopDetailTest
        // opens it with.
        assertEquals("s1", next.getStringExtra("sellerId"));
        click(page, R.id.tv_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // As with the goods, the label reaching zero comes first, then the shopFollows table must
        // be empty.
        StandIn.await(() -> "Shops: 0".equals(count.getText().toString()));
        assertTrue(StandIn.server().db.table("shopFollows").isEmpty());
    }
}
