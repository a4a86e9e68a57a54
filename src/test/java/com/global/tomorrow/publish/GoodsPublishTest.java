/*
 * Publishes goods through every picker of GoodsPublishActivity, checks the stored record, then
 * finds the goods as a buyer; a second test checks that leaving deletes the uploads. setUp logs a
 * seller in, loads the categories and grants the camera for the photo steps. The form goes through
 * language, two country pickers, category, show pictures, a property with its own unit and
 * picture, and postage, with a failed upload and bad numbers along the way. Each picker is opened
 * with open, answered inside, and its result handed back with back.
 */
package com.global.tomorrow.publish;

import static com.global.tomorrow.publish.Seller.back;
import static com.global.tomorrow.publish.Seller.click;
import static com.global.tomorrow.publish.Seller.open;
import static com.global.tomorrow.publish.Seller.pick;
import static com.global.tomorrow.publish.Seller.row;
import static com.global.tomorrow.publish.Seller.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.ui.activity.CountryActivity;
import com.global.tomorrow.ui.activity.GoodsDetailActivity;
import com.global.tomorrow.ui.activity.GoodsListActivity;
import com.global.tomorrow.ui.activity.GoodsPublishActivity;
import com.global.tomorrow.ui.activity.LanguageActivity;
import com.global.tomorrow.ui.activity.PostageActivity;
import com.global.tomorrow.ui.activity.PropertyActivity;
import com.global.tomorrow.ui.activity.PropertyUnitActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import stubserver.Db;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsPublishTest {

    private JsonObject seller;

    @Before
    public void setUp() {
        StandIn.reset();
        seller = Seller.login();
        Seller.categories();
        Seller.grantCamera();
    }

    /** The seller fills the form through its pickers, takes pictures and publishes: buyers find the goods and open them. */
    @Test
    public void publishesGoods() throws IOException {
        ActivityController<GoodsPublishActivity> c = Robolectric.buildActivity(GoodsPublishActivity.class).setup();
        GoodsPublishActivity a = c.get();
        click(a, R.id.rl_lang);
        LanguageActivity lang = open(a, LanguageActivity.class);
        // Row 1 of the language list, stored later as "en".
        row(lang.findViewById(R.id.recycler_view), 1);
        back(a, lang);
        text(a, R.id.et_no, "SKU-1");
        text(a, R.id.et_name, "Green tea");
        text(a, R.id.et_weight, "0.5");
        text(a, R.id.et_count, "20");
        text(a, R.id.et_intro, "Spring tea");
        text(a, R.id.et_dis, "15");
        // Countries must be in DBManager before the two country pickers open.
        StandIn.await(() -> !DBManager.getCountry().isEmpty());
        country(a, R.id.rl_source, 0);
        // Source row 0 and place row 1 are stored as origin China and place of delivery United
        // States.
        country(a, R.id.rl_place, 1);
        click(a, R.id.rl_category);
        Seller.category(a, c, 0);
        // The same path that picker row 0 took: the first child of the first top-level category.
        String categoryId = DBManager.getCategory(DBManager.getCategory("0").get(0).getChild_id()).get(0).getChild_id();

        row(a.findViewById(R.id.rv_show), 0);
        // Row 0 of the show list, then menu item 0, takes a photo; 2 rows means it was added.
        pick(0);
        Seller.takePicture(a);
        RecyclerView show = a.findViewById(R.id.rv_show);
        StandIn.await(() -> show.getAdapter().getItemCount() == 2);

        click(a, R.id.btn_add);
        PropertyActivity property = open(a, PropertyActivity.class);
        text(property, R.id.et_price, "9.9");
        click(property, R.id.btn_add);
        // A property unit is added from inside PropertyActivity and returned to it.
        PropertyUnitActivity unit = open(property, PropertyUnitActivity.class);
        text(unit, R.id.et_key, "Size");
        text(unit, R.id.et_value, "250g");
        shadowOf(unit).clickMenuItem(R.id.menu_done);
        back(property, unit);
        click(property, R.id.iv_property);
        pick(0);
        StandIn.down(true);
        // The server is down for this upload, so the picture is not stored.
        Seller.takePicture(property);
        StandIn.await(() -> true);
        StandIn.down(false);
        // the upload failed: the picture offers the camera again
        click(property, R.id.iv_property);
        pick(0);
        Seller.takePicture(property);
        // Two stored files: the show picture and the property picture.
        StandIn.await(() -> StandIn.server().db.files.size() == 2);
        text(property, R.id.et_price, "."); // no number: asked again
        shadowOf(property).clickMenuItem(R.id.menu_done);
        // Done does not close the property screen while its price is not a number.
        assertEquals(property.getString(R.string.toast_property_price_null), ShadowToast.getTextOfLatestToast());
        text(property, R.id.et_price, "9.9");
        shadowOf(property).clickMenuItem(R.id.menu_done);
        back(a, property);

        click(a, R.id.rl_postage);
        PostageActivity postage = open(a, PostageActivity.class);
        click(postage, R.id.rl_lang);
        // Postage: language row 1, price 5, added before done.
        pick(1);
        text(postage, R.id.et_price, "5");
        click(postage, R.id.btn_add);
        shadowOf(postage).clickMenuItem(R.id.menu_done);
        back(a, postage);

        text(a, R.id.et_weight, "."); // no number: asked again
        click(a, R.id.publish_product);
        assertEquals(a.getString(R.string.toast_publish_weight_null), ShadowToast.getTextOfLatestToast());
        text(a, R.id.et_weight, "0.5");
        text(a, R.id.et_count, ""); // a stock left empty is none
        click(a, R.id.publish_product);
        StandIn.await(a::isFinishing);
        StubServer s = StandIn.server();
        synchronized (s) {
            List<JsonObject> goods = s.db.filter("goods", "userSellerId", Db.str(seller, "id"));
            assertEquals(1, goods.size());
            JsonObject g = goods.get(0);
            // The "15" typed in et_dis is stored as distributionRatio "15.0".
            assertEquals("en Green tea SKU-1 China United States " + categoryId + " 15.0 Ann's shop USD 1",
                    String.join(" ", Db.str(g, "languageCode"), Db.str(g, "name"), Db.str(g, "no"), Db.str(g, "origin"),
                            Db.str(g, "placeOfDelivery"), Db.str(g, "categoryId"), Db.str(g, "distributionRatio"),
                            Db.str(g, "shopName"), Db.str(g, "currency"), Db.str(g, "status")));
            JsonObject p = g.getAsJsonArray("propertyList").get(0).getAsJsonObject();
            assertEquals("9.9 Size 250g", Db.str(p, "price") + " " + Db.str(p.getAsJsonArray("detailList").get(0).getAsJsonObject(), "propertyKey")
                    + " " + Db.str(p.getAsJsonArray("detailList").get(0).getAsJsonObject(), "propertyValue"));
            assertTrue(s.db.files.containsKey(Db.str(p, "picture")));
            // showPicture joins file ids with commas, so with one picture, dropping the commas
            // leaves its single id.
            assertTrue(s.db.files.containsKey(Db.str(g, "showPicture").replace(",", "")));
            // The postage price 5 from the postage screen arrives as "5.0".
            assertEquals("5.0", Db.str(g, "postage"));
            assertEquals("0", Db.str(g, "store"));
        }
        // a buyer searches for it and opens it
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, new Intent().putExtra("name", "green")).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // One match for "green" plus the extra row.
        StandIn.await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(Seller.shown(rows, 0), Seller.shown(rows, 0).contains("Green tea"));
        row(rows, 0);
        GoodsDetailActivity detail = open(list, GoodsDetailActivity.class);
        StandIn.await(() -> detail.findViewById(R.id.tv_name) != null
                && "Green tea".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
    }

    /** Leaving without publishing, once confirmed, deletes the pictures already uploaded. */
    @Test
    public void leavingDeletesUploads() throws IOException {
        GoodsPublishActivity a = Robolectric.buildActivity(GoodsPublishActivity.class).setup().get();
        row(a.findViewById(R.id.rv_show), 0);
        pick(0);
        Seller.takePicture(a);
        // Waits for the one upload to reach the server before leaving.
        StandIn.await(() -> StandIn.server().db.files.size() == 1);
        a.onBackPressed();
        // Confirming the leave dialog finishes the screen and deletes the upload.
        Seller.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        StandIn.await(() -> StandIn.server().db.files.isEmpty());
    }

    /**
     * Opens the country picker from the given form row, picks a position and hands the result
     * back.
     */
    private static void country(GoodsPublishActivity a, int row, int position) {
        click(a, row);
        CountryActivity country = open(a, CountryActivity.class);
        row(country.findViewById(R.id.recycler_view), position);
        back(a, country);
    }
}
