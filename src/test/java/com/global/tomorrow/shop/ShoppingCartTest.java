package com.global.tomorrow.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.model.entity.CartShow;
import com.global.tomorrow.ui.activity.GoodsDetailActivity;
import com.global.tomorrow.ui.activity.OrderConfirmActivity;
import com.global.tomorrow.ui.activity.ShoppingCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The cart as the personal tab opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    /**
     * The signed-in buyer's user id, looked up from the users table so cart rows can be seeded for
     * that buyer.
     */
    private String buyerId;
    private ShoppingCartActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("buyer@example.com", "secret1");
        buyerId = StandIn.server().db.find("users", "email", "buyer@example.com").get("id").getAsString();
        ShopSeed.seller("s1", "Sunny Shop", "sunny@example.com");
        ShopSeed.seller("s2", "Moon Shop", "moon@example.com");
        ShopSeed.goods("11", "s1", "Wool hat", 20.0, "CNY", 1000);
        ShopSeed.goods("21", "s2", "Scarf", 30.0, "CNY", 1000);
        ShopSeed.goods("22", "s2", "Gloves", 8.0, "USD", 1000);
    }

    /**
     * Waits until the adapter holds exactly rows items and the last one has a view holder, because
     * clicks and assertions reach rows through findViewHolderForAdapterPosition, which returns
     * null for positions not yet laid out.
     */
    private void open(int rows) {
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null);
    }

    /** Clicks a view of the row at position (-1: of the screen). */
    /** Swipes the first goods row's delete and confirms it. */
    private void deleteFirstGoods() {
        // Position 1 is the first goods row, under the first shop header; rl_back_swipe opens the
        // delete dialog, and its positive button confirms the removal.
        click(1, R.id.rl_back_swipe);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void click(int position, int id) {
        (position < 0 ? activity.findViewById(id) : list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).performClick();
        StandIn.await(() -> true);
    }

    /** A view of the bottom bar (cart rows reuse its ids). */
    private String text(int id) {
        // Searching from the buy button's parent keeps the lookup inside the bottom bar, so a
        // row's view with the same id is never matched first.
        return ((TextView) ((View) activity.findViewById(R.id.btn_buyer).getParent()).findViewById(id)).getText().toString();
    }

    @Test
    public void checksGoodsByShopChangesQuantityAndChecksOut() {
        ShopSeed.cart("1", buyerId, "11", 1);
        ShopSeed.cart("2", buyerId, "21", 2);
        // Four rows: Sunny Shop header, Wool hat, Moon Shop header, Scarf.
        open(4);
        assertEquals("Sunny Shop", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Red", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_property)).getText().toString());
        click(2, R.id.iv_check); // the Moon Shop header checks its goods
        click(1, R.id.iv_check);
        // rl_add raises Wool hat from 1 to 2, so the total is 2 x 20 + 2 x 30 = 100 CNY, and the
        // button counts 2 + 2 = 4 pieces.
        click(1, R.id.rl_add);
        assertEquals("CNY100.0", text(R.id.tv_count));
        assertEquals("Buy(4)", text(R.id.btn_buyer));

        activity.findViewById(R.id.btn_buyer).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OrderConfirmActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(30, next.requestCode);
        assertEquals(1, next.intent.getIntExtra("source", 0));
        assertEquals("CNY", next.intent.getStringExtra("currency"));
        // Wool hat comes first, carrying its new count 2 and its spec id 111.
        List<CartShow> cart = next.intent.getParcelableArrayListExtra("cart");
        assertEquals(2, cart.size());
        assertEquals("1", cart.get(0).getCartId());
        assertEquals(2, cart.get(0).getPurchaseCount());
        assertEquals("111", cart.get(0).getProductPropertyId());

        // Removing cart 1 on the server first mimics a placed order, so the reload after the OK
        // result returns only Moon Shop's header and Scarf.
        StandIn.server().db.table("carts").removeIf(c -> c.get("cartId").getAsString().equals("1")); // ordered
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);

        click(1, R.id.rl_front_swipe);
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goodsOfAnotherCurrencyCannotBeCheckedTogether() {
        ShopSeed.cart("1", buyerId, "11", 1);
        // Wool hat (CNY) and Gloves (USD) sit at positions 1 and 3, under different shop headers.
        ShopSeed.cart("2", buyerId, "22", 1);
        open(4);
        click(1, R.id.iv_check);
        // With Wool hat already checked, the USD Gloves is refused with a toast, and the total
        // stays at Wool hat's 20.
        click(3, R.id.iv_check);
        assertEquals("Goods in different currencies cannot be bought together", ShadowToast.getTextOfLatestToast());
        assertEquals("CNY20.0", text(R.id.tv_count));
        click(2, R.id.iv_check); // nor by its shop
        // One piece means neither the Gloves row nor its shop header took the check.
        assertEquals("Buy(1)", text(R.id.btn_buyer));
    }

    @Test
    public void deletingTheLastGoodsClearsTheTotal() {
        // Three Wool hats at 20 each give CNY60.0 once checked.
        ShopSeed.cart("1", buyerId, "11", 3);
        open(2);
        click(1, R.id.iv_check);
        assertEquals("CNY60.0", text(R.id.tv_count));
        deleteFirstGoods();
        // With no goods left, the shop header goes too, so the wait is for 0 items; the carts
        // table is then empty and both totals reset.
        StandIn.await(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(StandIn.server().db.table("carts").iterator().hasNext());
        assertEquals("No goods", ((TextView) activity.findViewById(R.id.loading_text)).getText().toString());
        assertEquals("CNY0.0", text(R.id.tv_count));
        assertEquals("Buy(0)", text(R.id.btn_buyer));
    }

    /** Select-all follows the rows: after the other currency's goods are gone it checks them all, and when every row is checked it clears them. */
    @Test
    public void selectAllFollowsTheRowsLeft() {
        ShopSeed.cart("1", buyerId, "11", 1);
        ShopSeed.cart("2", buyerId, "22", 1);
        open(4);
        click(1, R.id.iv_check);
        deleteFirstGoods();
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        // Deleting the checked Wool hat leaves Moon Shop's header and Gloves, so select-all checks
        // Gloves and the total becomes USD8.0.
        click(-1, R.id.check_all);
        assertEquals("USD8.0", text(R.id.tv_count));
        click(-1, R.id.check_all);
        // After the second select-all, Gloves is checked by hand, so the next select-all starts
        // from all rows checked.
        click(1, R.id.iv_check);
        assertEquals("Buy(1)", text(R.id.btn_buyer));
        click(-1, R.id.check_all);
        assertEquals("Buy(0)", text(R.id.btn_buyer));
    }
}
