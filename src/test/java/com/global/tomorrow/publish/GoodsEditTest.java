/*
 * Edits one language version of a seller's goods and checks the saved record and the detail
 * screen. setUp logs in a seller through Seller and loads the categories. It takes the first two
 * children of the first top-level category as first and second, and creates English and Chinese
 * versions of goods "7", both under first. The test renames, restocks, moves to second and
 * reprices the English one, then checks the Chinese one.
 */
package com.global.tomorrow.publish;

import static com.global.tomorrow.publish.Seller.back;
import static com.global.tomorrow.publish.Seller.click;
import static com.global.tomorrow.publish.Seller.open;
import static com.global.tomorrow.publish.Seller.row;
import static com.global.tomorrow.publish.Seller.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.Category;
import com.global.tomorrow.ui.activity.GoodsDetailActivity;
import com.global.tomorrow.ui.activity.GoodsEditActivity;
import com.global.tomorrow.ui.activity.PropertyActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class GoodsEditTest {

    private JsonObject english, chinese;
    private String first, second;

    @Before
    public void setUp() {
        StandIn.reset();
        JsonObject seller = Seller.login();
        Seller.categories();
        // Needs at least two children under the first top-level category, or get(1) below throws.
        List<Category> categories = DBManager.getCategory(DBManager.getCategory("0").get(0).getChild_id());
        first = categories.get(0).getChild_id();
        second = categories.get(1).getChild_id();
        english = Seller.goods(seller, "7", "en", "Green tea", 5, first, 1000);
        chinese = Seller.goods(seller, "7", "zh", "绿茶", 5, first, 1000);
    }

    /** The language version opened from the manager is loaded, changed (name, stock, category, price) and saved: the detail shows it. */
    @Test
    public void editsGoods() {
        ActivityController<GoodsEditActivity> c = Robolectric.buildActivity(GoodsEditActivity.class,
                new Intent().putExtra("id", Db.str(english, "id"))).setup();
        GoodsEditActivity a = c.get();
        EditText name = a.findViewById(R.id.et_name);
        // Loading is asynchronous; the wait keeps the edits below from being made on an empty
        // form.
        StandIn.await(() -> "Green tea".equals(name.getText().toString()));
        assertEquals(DBManager.getCategoryName("", first), ((TextView) a.findViewById(R.id.tv_category)).getText().toString());
        text(a, R.id.et_name, "Green tea 250g");
        text(a, R.id.et_count, "30");
        click(a, R.id.rl_category);
        // Row 1 of the category picker is second, as the next check confirms.
        Seller.category(a, c, 1);
        assertEquals(DBManager.getCategoryName("", second), ((TextView) a.findViewById(R.id.tv_category)).getText().toString());
        // Row 0 of the property list opens its editor for the price.
        row(a.findViewById(R.id.rv_property), 0);
        PropertyActivity property = open(a, PropertyActivity.class);
        text(property, R.id.et_price, "6.5");
        shadowOf(property).clickMenuItem(R.id.menu_done);
        back(a, property);

        click(a, R.id.btn_save);
        StandIn.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        synchronized (StandIn.server()) {
            // Only the opened language changes: the Chinese version keeps its name and first,
            // though the English one moved to second.
            assertEquals("Green tea 250g 30 " + second + " 6.5", String.join(" ", Db.str(english, "name"), Db.str(english, "store"),
                    Db.str(english, "categoryId"), Db.str(english, "minPrice")));
            assertEquals("绿茶 " + first, Db.str(chinese, "name") + " " + Db.str(chinese, "categoryId"));
        }
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("id", Db.str(english, "id"))).setup().get();
        // tv_name is checked for null first, as the detail screen may not have it yet when the
        // waiting starts.
        StandIn.await(() -> detail.findViewById(R.id.tv_name) != null
                && "Green tea 250g".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
    }
}
