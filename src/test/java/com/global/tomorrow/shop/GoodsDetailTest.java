/*
 * Exercises the goods detail screen for goods 11 of shop s1: adding a chosen spec to the cart,
 * buying at once, following the goods, opening its shop, and paging through the description and
 * comment tabs. setUp logs a buyer in and seeds the shop and goods. open starts the screen with
 * the extras the goods lists use and waits for the name, pick drives the spec dialog, and page
 * finds a tab's list. Results are checked both on the started intents and on the rows the
 * StubServer database holds.
 */
package com.global.tomorrow.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.model.entity.CartShow;
import com.global.tomorrow.ui.activity.GoodsDetailActivity;
import com.global.tomorrow.ui.activity.OrderConfirmActivity;
import com.global.tomorrow.ui.activity.ShopDetailActivity;
import com.global.tomorrow.ui.fragment.GoodsCommentFragment;
import com.global.tomorrow.ui.fragment.GoodsDescFragment;
import com.global.tomorrow.ui.fragment.GoodsDetailFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * The logged-in buyer's user id, read in setUp and compared with the userId of rows the screen
     * writes.
     */
    private String buyerId;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("buyer@example.com", "secret1");
        // Reads the id that the login produced, so the assertions do not depend on how ids are
        // assigned.
        buyerId = StandIn.server().db.find("users", "email", "buyer@example.com").get("id").getAsString();
        ShopSeed.seller("s1", "Sunny Shop", "sunny@example.com");
        ShopSeed.goods("11", "s1", "Wool hat", 20.0, "CNY", 1000);
    }

    /** The detail screen as the goods lists start it: extra "id" (distribution lists add "distributorId"). */
    static GoodsDetailActivity open(String distributorId) {
        // distributorId is added only when given, so open(null) tests the intent without it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", "11");
        if (distributorId != null) {
            intent.putExtra("distributorId", distributorId);
        }
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The null check lets the wait start before the layout is inflated; the name Wool hat
        // shows the goods has loaded.
        StandIn.await(() -> activity.findViewById(R.id.tv_name) != null
                && "Wool hat".equals(((TextView) activity.findViewById(R.id.tv_name)).getText().toString()));
        return activity;
    }

    /** Opens the spec picker with the button, adds to the count `more` times and confirms. */
    private static void pick(GoodsDetailActivity activity, int button, int more) {
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The count starts at 1, so `more` taps give more + 1: 1 gives 2 and 2 gives 3 in the
        // tests below.
        for (int i = 0; i < more; i++) {
            dialog.findViewById(R.id.iv_add).performClick();
        }
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void addsTheChosenSpecToTheCartForTheDistributor() {
        GoodsDetailActivity activity = open("d9");
        // The postage is shown in the goods' currency, CNY.
        assertEquals("Postage: CNY5.0", ((TextView) activity.findViewById(R.id.tv_postage)).getText().toString());
        pick(activity, R.id.btn_cart, 1);
        StandIn.await(() -> "Added to the cart".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Exactly one cart row must exist, and it ties together the buyer, spec 111, the count of
        // 2 and the distributor passed in the intent.
        List<JsonObject> carts = StandIn.server().db.table("carts");
        assertEquals(1, carts.size());
        JsonObject row = carts.get(0);
        assertEquals(buyerId, row.get("userId").getAsString());
        assertEquals("111", row.get("product_property_id").getAsString());
        assertEquals(2, row.get("purchaseCount").getAsInt());
        assertEquals("d9", row.get("distributorId").getAsString());
    }

    @Test
    public void buyNowOpensTheOrderConfirmationWithOneRow() {
        GoodsDetailActivity activity = open(null);
        pick(activity, R.id.btn_buy, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CNY", next.getStringExtra("currency"));
        // -1 is the default passed to getIntExtra, so this asserts that no source extra was sent.
        assertEquals(-1, next.getIntExtra("source", -1));
        // Buy now sends a single row built from the goods itself: type 2, id p11, the chosen spec
        // and count, the unit price 20.0, and the seller and its identifier.
        List<CartShow> cart = next.getParcelableArrayListExtra("cart");
        assertEquals(1, cart.size());
        CartShow row = cart.get(0);
        assertEquals(2, row.getType());
        assertEquals("p11", row.getId());
        assertEquals("11", row.getProductTranslationId());
        assertEquals("111", row.getProductPropertyId());
        assertEquals(3, row.getPurchaseCount());
        assertEquals(20.0, row.getPrice(), 0);
        assertEquals("s1", row.getUserSellerId());
        assertEquals("sunny@example.com", row.getIdentifier());
        assertEquals("Red", row.getDetailList().get(0).getPropertyValue());
    }

    @Test
    public void followsTheGoodsAndOpensItsShop() {
        GoodsDetailActivity activity = open(null);
        TextView follow = activity.findViewById(R.id.tv_follow);
        follow.performClick();
        StandIn.await(() -> "Followed".equals(follow.getText().toString()));
        JsonObject f = StandIn.server().db.table("goodsFollows").get(0);
        assertEquals(buyerId, f.get("userId").getAsString());
        assertEquals("11", f.get("productTranslationId").getAsString());

        StandIn.await(() -> true);
        activity.findViewById(R.id.tv_shop).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("sellerId"));
    }

    /** The list of the tab's page once it is shown. */
    private static RecyclerView page(GoodsDetailActivity activity, Class<?> page) {
        // Waits until a fragment of the page's class has a view, so the findFirst().get() after it
        // cannot be empty.
        StandIn.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> page.isInstance(f) && f.getView() != null));
        return activity.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get()
                .getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void tabsShowTheDescriptionAndThePagedComments() {
        StubServer s = StandIn.server();
        synchronized (s) {
            // Eleven comments with create_date 1000 to 11000, so Nice 11 is the newest and is
            // expected at position 0.
            for (int i = 1; i <= 11; i++) {
                s.db.insert("comments", JsonParser.parseString("{\"real_name\":\"Ann\",\"head_portrait\":\"\",\"productScore\":4.5,"
                        + "\"content\":\"Nice " + i + "\",\"create_date\":" + i + "000,\"productTranslationId\":\"11\"}").getAsJsonObject());
            }
        }
        GoodsDetailActivity activity = open(null);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        RecyclerView desc = page(activity, GoodsDescFragment.class);
        // The description list's first row is a plain TextView holding the goods' description.
        StandIn.await(() -> desc.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Soft and warm", ((TextView) desc.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        tabs.getTabAt(2).select();
        RecyclerView list = page(activity, GoodsCommentFragment.class);
        // With the later counts, eleven items read as ten comments plus the footer at position 10.
        // Scrolling there fetches the last comment, making twelve, with the footer moved to
        // position 11.
        StandIn.await(() -> list.getAdapter().getItemCount() == 11 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Nice 11", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        list.scrollToPosition(10); // the footer: the next page loads
        StandIn.await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(11) != null);
        assertEquals("All loaded", ((TextView) list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.loading_text)).getText().toString());
        // No toast may have been shown during the paging.
        assertNull(ShadowToast.getTextOfLatestToast());

        tabs.getTabAt(0).select(); // the detail page is made again, with its one picture
        StandIn.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GoodsDetailFragment && f.getView() != null));
        ViewPager pictures = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GoodsDetailFragment)
                .findFirst().get().getView().findViewById(R.id.view_pager);
        assertEquals(1, pictures.getAdapter().getCount());
    }
}
