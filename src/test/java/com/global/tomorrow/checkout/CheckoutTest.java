/*
 * Seeds a logged-in buyer and two goods from two sellers, then drives OrderConfirmActivity with
 * the cart list that the cart screen hands over. json, address, row and fromCart build that seed
 * and intent; AddressTest reuses setUp and address. From a cart with two sellers, one unpaid order
 * is made per seller, payment opens for the first and only the ordered cart rows are deleted.
 * Buying now with the count raised to two stores a flagged order that carries the given
 * distributor. An order of 400 phones then reorders the best sellers in category 601.
 */
package com.global.tomorrow.checkout;

import static com.global.tomorrow.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.model.entity.CartShow;
import com.global.tomorrow.model.entity.OrderConfirm;
import com.global.tomorrow.ui.activity.GoodsRankingActivity;
import com.global.tomorrow.ui.activity.OrderConfirmActivity;
import com.global.tomorrow.ui.activity.PaymentChannelActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * Static so that address() and AddressTest read the id set by the latest setUp; it holds
     * nothing until setUp runs.
     */
    static String userId;

    @Before
    public void setUp() {
        StandIn.reset();
        // The login comes after the reset, so the buyer exists in fresh state before its id is
        // looked up.
        StandIn.login("buyer@example.com", "secret1");
        StubServer s = StandIn.server();
        synchronized (s) {
            userId = s.db.find("users", "email", "buyer@example.com").get("id").getAsString();
            // Goods 11 has one property, p11, with Size L. row() sends no details, so the L on the
            // first order's propertyDetailList has to come from here.
            s.db.insert("goods", json("{'id':'11','name':'Tea','currency':'CNY','showPicture':',7,','postage':5.0,'minPrice':20.0,"
                    + "'userSellerId':'s1','shopName':'Shop One','identifier':'one@example.com','status':'1',"
                    + "'propertyList':[{'id':'p11','price':20.0,'currency':'CNY','detailList':[{'id':'u1','propertyKey':'Size','propertyValue':'L'}]}]}"));
            // Goods 12 has no postage and no properties.
            s.db.insert("goods", json("{'id':'12','name':'Cup','currency':'CNY','showPicture':',8,','postage':0,'minPrice':8.0,"
                    + "'userSellerId':'s2','shopName':'Shop Two','identifier':'two@example.com','status':'1','propertyList':[]}"));
        }
    }

    static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    static void address(String name, String isDefault) {
        StubServer s = StandIn.server();
        // Inserted under the server lock, the same lock the other seeding code takes.
        synchronized (s) {
            s.db.insert("addresses", json("{'userId':'" + userId + "','userName':'" + name + "','contactNo':'555','countryCode':'86',"
                    + "'address':'1 Main St','isDefault':'" + isDefault + "'}"));
        }
    }

    /** A checked cart row as the cart hands it over (buy now: no cart id). */
    static CartShow row(String cartId, String goodsId, String seller, double price, double postage) {
        // With row("c1", "11", "s1", 20.0, 5.0), the row has cartId c1, id prod11,
        // productTranslationId 11, property p11, name Goods 11, shop Shop s1 and one piece. A null
        // cartId leaves the key out, which is how buy now is built.
        CartShow c = new Gson().fromJson("{" + (cartId == null ? "" : "'cartId':'" + cartId + "',") + "'id':'prod" + goodsId + "','productTranslationId':'" + goodsId
                + "','productPropertyId':'p" + goodsId + "','product_property_id':'p" + goodsId + "','productName':'Goods " + goodsId
                + "','price':" + price + ",'currency':'CNY','purchaseCount':1,'postage':" + postage + ",'userSellerId':'" + seller
                + "','shopName':'Shop " + seller + "','detailList':[]}", CartShow.class);
        // The row is marked checked, as a checked cart row is handed over; setType is given 2.
        c.setType(2);
        c.setCheck(true);
        return c;
    }

    static Intent fromCart(CartShow... rows) {
        ArrayList<Parcelable> cart = new ArrayList<>();
        for (CartShow r : rows) {
            cart.add(r);
        }
        // Source 1 marks the intent as coming from the cart; the buy-now test removes it.
        return new Intent().putParcelableArrayListExtra("cart", cart).putExtra("source", 1).putExtra("currency", "CNY");
    }

    @Test
    public void confirmFromCartMakesOneUnpaidOrderPerSellerAndOpensPayment() {
        // Bob is the default address, so the orders are expected to use him rather than the first
        // address, Ann.
        address("Ann", "0");
        address("Bob", "1");
        synchronized (StandIn.server()) {
            // Three cart rows are stored, but only c1 and c2 are sent to checkout, so c3 must
            // survive. Only c1 gets a distributor, 9.
            for (String c : new String[]{"c1", "c2", "c3"}) {
                StandIn.server().db.insert("carts", json("{'cartId':'" + c + "','userId':'" + userId + "','distributorId':'"
                        + (c.equals("c1") ? "9" : "") + "'}"));
            }
        }
        OrderConfirmActivity a = Robolectric.buildActivity(OrderConfirmActivity.class,
                fromCart(row("c1", "11", "s1", 20.0, 5.0), row("c2", "12", "s2", 8.0, 0))).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == 7); // address + (shop, goods, sum) per seller
        View bar = (View) a.findViewById(R.id.btn_order).getParent(); // the rows have a tv_price of their own
        // The total 33.0 is 20.0 plus 5.0 postage for seller s1, plus 8.0 with no postage for s2.
        assertEquals("CNY33.0", ((TextView) bar.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("(incl. postage CNY5.0)", ((TextView) a.findViewById(R.id.tv_postage)).getText().toString());

        a.findViewById(R.id.btn_order).performClick();
        StandIn.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentChannelActivity.class.getName(), pay.getComponent().getClassName());
        // Placing the order starts payment, then finishes the confirm screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        List<JsonObject> orders = StandIn.server().db.table("orders");
        assertEquals(2, orders.size());
        JsonObject first = orders.get(0);
        assertEquals(first.get("orderNo").getAsString(), pay.getStringExtra("orderNo"));
        // The payment screen gets the first order's own sum, 25.0, which is 20.0 plus 5.0 postage,
        // not the 33.0 total.
        assertEquals(25.0, ((OrderConfirm) pay.getParcelableExtra("parcelable")).getPurchaseSum(), 0);
        assertEquals("1", first.get("dealPaymentStatusId").getAsString());
        assertEquals("s1", first.get("userSellerId").getAsString());
        assertEquals("Bob", first.get("receiptUserName").getAsString()); // the default address, not the first
        assertEquals(20.0, first.get("purchaseAmountSum").getAsDouble(), 0);
        assertEquals(5.0, first.get("postage").getAsDouble(), 0);
        assertEquals("L", first.getAsJsonArray("detailList").get(0).getAsJsonObject()
                .getAsJsonArray("propertyDetailList").get(0).getAsJsonObject().get("propertyValue").getAsString());
        assertEquals("9", first.get("distributorId").getAsString()); // the cart row's distributor
        assertEquals(8.0, orders.get(1).get("purchaseAmountSum").getAsDouble(), 0);
        // Cart row c2 has an empty distributorId, and the second order stores no distributor key
        // at all.
        assertFalse(orders.get(1).has("distributorId"));
        List<JsonObject> carts = StandIn.server().db.table("carts");
        // Only the ordered rows c1 and c2 are deleted from the cart.
        assertEquals(1, carts.size());
        assertEquals("c3", carts.get(0).get("cartId").getAsString());
    }
    @Test
    public void buyNowForTwoPiecesAsksToContactTheSellerAndCarriesTheDistributor() {
        address("Ann", "0");
        // Buy now: the row has no cart id, the distributor comes as an intent extra, and the cart
        // source extra is removed.
        Intent buyNow = fromCart(row(null, "11", "s1", 20.0, 5.0)).putExtra("distributorId", "7");
        buyNow.removeExtra("source");
        OrderConfirmActivity a = Robolectric.buildActivity(OrderConfirmActivity.class, buyNow).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(2) != null);
        // Position 2 is the goods row; its tv_add raises the count from one to two.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_add).performClick();
        View bar = (View) a.findViewById(R.id.btn_order).getParent();
        // With two pieces the price bar shows "Contact the seller" in place of an amount.
        assertEquals("Contact the seller", ((TextView) bar.findViewById(R.id.tv_price)).getText().toString());

        a.findViewById(R.id.btn_order).performClick();
        StandIn.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        JsonObject order = StandIn.server().db.table("orders").get(0);
        assertEquals(1, order.get("flag").getAsInt());
        assertEquals("7", order.get("distributorId").getAsString());
        // 40.0 is two pieces at 20.0; postage is stored apart and not included in
        // purchaseAmountSum.
        assertEquals(40.0, order.get("purchaseAmountSum").getAsDouble(), 0);
        assertEquals(2, order.getAsJsonArray("detailList").get(0).getAsJsonObject().get("purchaseCount").getAsInt());
    }

    /** An order's goods climb the best sellers: Smartphone X (120 sold) bought 400 times passes the budget phone (450). */
    @Test
    public void orderRaisesItsGoodsAmongTheBestSellers() {
        address("Ann", "1");
        // Goods 1 from seller 1 at 1999.0 with 400 pieces. The 120 already sold plus 400 gives
        // 520, which passes the 450 of the budget phone.
        CartShow phone = row(null, "1", "1", 1999.0, 0);
        phone.setPurchaseCount(400);
        OrderConfirmActivity a = Robolectric.buildActivity(OrderConfirmActivity.class, fromCart(phone)).setup().get();
        StandIn.await(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 4);
        a.findViewById(R.id.btn_order).performClick();
        StandIn.await(() -> shadowOf(a).peekNextStartedActivity() != null);

        GoodsRankingActivity ranking = Robolectric.buildActivity(GoodsRankingActivity.class,
                new Intent().putExtra("categoryId", "601")).setup().get();
        RecyclerView list = ranking.findViewById(R.id.recyclerView);
        // Category 601 has three ranked goods, and after this order Smartphone X is first with the
        // budget phone second.
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Smartphone X", text(list, 0, R.id.tv_name));
        assertEquals("Budget phone", text(list, 1, R.id.tv_name));
    }
}
