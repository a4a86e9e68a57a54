/*
 * Tests the seller's goods manager against goods made in setUp. Three belong to the logged-in
 * seller, with fifth values 5, 9 and 20 and times 1000, 2000 and 3000, and one belongs to id "99",
 * which is left out of every count. managesMyGoods checks the default order, the sort menu, name
 * search, delete through the row menu and a confirm dialog, and the edit entry. assertRows
 * compares only the leading rows, by substring, so the extra row the counts include is not
 * checked.
 */
package com.global.tomorrow.publish;

import static com.global.tomorrow.publish.Seller.click;
import static com.global.tomorrow.publish.Seller.pick;
import static com.global.tomorrow.publish.Seller.row;
import static com.global.tomorrow.publish.Seller.shown;
import static com.global.tomorrow.publish.Seller.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.GoodsEditActivity;
import com.global.tomorrow.ui.activity.GoodsManagerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class GoodsManagerTest {

    private JsonObject tea, teapot;

    @Before
    public void setUp() {
        StandIn.reset();
        JsonObject seller = Seller.login();
        tea = Seller.goods(seller, "1", "en", "Green tea", 5, "101", 1000);
        Seller.goods(seller, "2", "en", "Coffee", 9, "101", 2000);
        teapot = Seller.goods(seller, "3", "en", "Teapot", 20, "102", 3000);
        JsonObject other = new JsonObject();
        other.addProperty("id", "99");
        Seller.goods(other, "4", "en", "Black tea", 1, "101", 4000);
    }

    /** My goods, newest first; sorted by price; found by name; a row deleted; a row opened for editing. */
    @Test
    public void managesMyGoods() {
        GoodsManagerActivity a = Robolectric.buildActivity(GoodsManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == 4);
        // Newest first: Teapot (3000), Coffee (2000), Green tea (1000).
        assertRows(list, "Teapot", "Coffee", "Green tea");

        click(a, R.id.tv_sort);
        pick(2);
        StandIn.await(() -> shown(list, 0).contains("Green tea"));
        // Sort option 2 orders the rows ascending by 5, 9, 20.
        assertRows(list, "Green tea", "Coffee", "Teapot");

        text(a, R.id.search_edit, "tea");
        click(a, R.id.search_go);
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
        // "tea" matches Teapot and Green tea; Black tea belongs to another seller, so 3 rows means
        // two goods plus the extra row.
        assertRows(list, "Teapot", "Green tea");

        row(list, 0);
        pick(1);
        Seller.press(DialogInterface.BUTTON_POSITIVE);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertRows(list, "Green tea");
        synchronized (StandIn.server()) {
            // Deleting leaves the record on the server with status "0".
            assertEquals("0", Db.str(teapot, "status"));
        }

        row(list, 0);
        pick(0);
        // After the delete, row 0 is Green tea, and the edit screen is asked for its id.
        assertEquals(Db.str(tea, "id"), Seller.next(a, GoodsEditActivity.class.getName()).intent.getStringExtra("id"));
    }

    private static void assertRows(RecyclerView list, String... names) {
        for (int i = 0; i < names.length; i++) {
            assertTrue(shown(list, i), shown(list, i).contains(names[i]));
        }
    }
}
