/*
 * Drives the seller's promotion manager through creating a half-price promotion for one category,
 * then checks it from three sides: the manager's list row, the milk goods record on the server,
 * and the buyer's goods list filtered by sale type. setUp logs a seller in, fills the local
 * category table and inserts two goods under different sub-categories, so the filter check can
 * tell promoted goods from unpromoted ones. The steps lean on Seller's helpers, which idle the
 * main looper after each click and hand a finished sub-screen's result back through back(), so
 * they must run in the order shown.
 */
package com.global.tomorrow.publish;

import static com.global.tomorrow.publish.Seller.back;
import static com.global.tomorrow.publish.Seller.click;
import static com.global.tomorrow.publish.Seller.pick;
import static com.global.tomorrow.publish.Seller.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.Category;
import com.global.tomorrow.ui.activity.ActionActivity;
import com.global.tomorrow.ui.activity.ActivitiesManagerActivity;
import com.global.tomorrow.ui.activity.GoodsListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /**
     * Goods record read again at the end, under the server's lock, to find the promotion written
     * into its first property.
     */
    private JsonObject milk;
    /**
     * Child id of the first sub-category; the promotion targets it, and only Milk powder is filed
     * under it while Green tea gets the second one.
     */
    private String category;

    @Before
    public void setUp() {
        StandIn.reset();
        JsonObject seller = Seller.login();
        Seller.categories();
        // Category "0" holds the top level; its first entry's child id is looked up again to get
        // that entry's sub-categories, so categories() must already have filled the table and at
        // least two sub-categories must exist.
        List<Category> categories = DBManager.getCategory(DBManager.getCategory("0").get(0).getChild_id());
        category = categories.get(0).getChild_id();
        milk = Seller.goods(seller, "1", "en", "Milk powder", 10, category, 1000);
        Seller.goods(seller, "2", "en", "Green tea", 8, categories.get(1).getChild_id(), 2000);
    }

    /** A half-price promotion for a category, from today for a week: listed under its type; buyers find its goods at half price. */
    @Test
    public void createsPromotion() {
        ActivitiesManagerActivity m = Robolectric.buildActivity(ActivitiesManagerActivity.class).setup().get();
        TextView empty = m.findViewById(R.id.loading_text);
        // Waits for the empty-list text so the first load is done before the tab is switched and
        // the add menu is used.
        StandIn.await(() -> "No promotions".equals(empty.getText().toString()));
        ((TabLayout) m.findViewById(R.id.tab_layout)).getTabAt(2).select();
        shadowOf(m).clickMenuItem(R.id.menu_add);
        // Seller.start asserts that the add menu started ActionActivity, builds it from that
        // intent and records its request code for back() below.
        ActivityController<ActionActivity> c = Seller.start(m, ActionActivity.class);
        ActionActivity a = c.get();
        click(a, R.id.rl_type);
        // Item 2 of the type dialog, the half-price choice that the assertions below expect the
        // server to store as type 3.
        pick(2);
        click(a, R.id.rl_category);
        // Opens the category picker ActionActivity started, clicks its first row and delivers the
        // picker's result intent to ActionActivity through newIntent.
        Seller.category(a, c, 0);
        Calendar day = Calendar.getInstance();
        date(a, R.id.rl_start, day);
        // Adding to DAY_OF_MONTH rolls over month and year, so the 28th of a 30-day month becomes
        // the 5th of the next.
        day.add(Calendar.DAY_OF_MONTH, 7);
        date(a, R.id.rl_end, day);
        shadowOf(a).clickMenuItem(R.id.menu_done);
        // Waits for ActionActivity to finish after Done before its result is handed back to the
        // manager.
        StandIn.await(a::isFinishing);
        back(m, a);

        RecyclerView list = m.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        // shown() joins texts with a trailing space each, so the row starts with the category name
        // plus a space and ends with the status and its space.
        assertTrue(shown(list, 0), shown(list, 0).startsWith(DBManager.getCategoryName("", category) + " ")
                && shown(list, 0).endsWith("In progress "));
        // Locks the same server object Seller locks when it inserts records.
        synchronized (StandIn.server()) {
            JsonObject p = milk.getAsJsonArray("propertyList").get(0).getAsJsonObject();
            // Half of the goods' price of 10 gives activity_price 5.0.
            assertEquals("{\"type\":3,\"activity_price\":5.0}", p.get("activity").toString());
        }
        // buyers filtering the goods list by half price find these goods, not the shop's others
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class, new Intent().putExtra("saleType", "3")).setup().get();
        RecyclerView rows = goods.findViewById(R.id.recycler_view);
        StandIn.await(() -> rows.getAdapter().getItemCount() > 1);
        StringBuilder found = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            found.append(shown(rows, i));
        }
        // The joined text is the failure message, so a mismatch prints every row that was shown.
        assertTrue(found.toString(), found.toString().contains("Milk powder") && !found.toString().contains("Green tea"));
    }

    /**
     * Clicks the date row, sets the newest DatePickerDialog to the day's year, 0-based month and
     * day, which is what updateDate takes, and confirms with the positive button; idling the
     * looper lets the row update before the next step.
     */
    private static void date(ActionActivity a, int row, Calendar day) {
        click(a, row);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
