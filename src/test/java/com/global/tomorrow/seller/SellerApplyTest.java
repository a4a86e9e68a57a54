/*
 * Drives the shop application form against the server. Pictures come either from the album screen
 * (dialog item 1, a "path" extra in the result) or from the camera (item 0, written to
 * PictureUtil.currentPhotoPath). Each picture is a square PNG whose width tells it apart once
 * uploaded, so width() can check which picture landed in which field. The first test applies
 * afresh and then opens the shop profile; the second edits a rejected application passed in as a
 * MySeller parcel and checks the record is updated in place. The ShadowFileImageDecoder shadow is
 * installed for every test in the class.
 */
package com.global.tomorrow.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.model.entity.MySeller;
import com.global.tomorrow.ui.activity.CurrencyActivity;
import com.global.tomorrow.ui.activity.SellerApplyActivity;
import com.global.tomorrow.ui.activity.ShopProfileActivity;
import com.global.tomorrow.utils.PictureUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Db;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileImageDecoder.class)
public class SellerApplyTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** A new application: album pictures, a camera photo for the ID, a type and a currency chosen, then sent for review; the shop's profile. */
    @Test
    public void appliesToOpenAShop() throws IOException {
        StandIn.login("tea@shop.com", "secret1");
        // Camera and storage are granted before the form is built, so choosing the camera opens
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SellerApplyActivity activity = Robolectric.buildActivity(SellerApplyActivity.class).setup().get();
        // Widths 10, 20 and 30 tell the logo, qualification and certificate pictures apart later.
        album(activity, R.id.rl_logo, 10);
        album(activity, R.id.rl_qualification, 20);
        activity.findViewById(R.id.rl_certificate).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // currentPhotoPath is read after the camera option was clicked, and the photo is written
        // there before the result is delivered.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        picture(new File(PictureUtil.currentPhotoPath), 30);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Tea House");
        ((EditText) activity.findViewById(R.id.et_intro)).setText("Green tea");
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("5550100");
        activity.findViewById(R.id.rl_type).performClick();
        // Item 1 of the type dialog, stored below as sellerType "2".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_currency).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        CurrencyActivity currency = Robolectric.buildActivity(CurrencyActivity.class, choose).setup().get();
        ListView list = currency.findViewById(R.id.list_view);
        // Clicking list position 1 selects the currency that is later stored as "USD".
        list.performItemClick(null, 1, 1);
        shadowOf(activity).receiveResult(choose, shadowOf(currency).getResultCode(), shadowOf(currency).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.commit).performClick();
        // The commit uploads and saves asynchronously; the form finishing is the point after which
        // the records are checked.
        StandIn.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject seller = sellers().get(0);
        assertEquals("Tea House", Db.str(seller, "name"));
        assertEquals("2", Db.str(seller, "sellerType"));
        assertEquals("USD", Db.str(seller, "currency"));
        // examineStatus "1" marks the application as submitted for review.
        assertEquals("1", Db.str(seller, "examineStatus"));
        assertEquals(10, width(Db.str(seller, "shopLogo")));
        assertEquals(20, width(Db.str(seller, "qualifications")));
        assertEquals(30, width(Db.str(seller, "certificatePhotos")));

        ShopProfileActivity profile = Robolectric.buildActivity(ShopProfileActivity.class,
                new Intent().putExtra("id", Db.str(seller, "id"))).setup().get();
        // Waits for at least ten characters, the length of yyyy-MM-dd, so substring(0, 10) below
        // cannot throw.
        StandIn.await(() -> ((TextView) profile.findViewById(R.id.tv_time)).getText().length() >= 10);
        // Compares the profile's date with today's date in the JVM's default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) profile.findViewById(R.id.tv_time)).getText().toString().substring(0, 10));
    }

    /** A rejected application edited with all three pictures replaced stays the same application, back under review. */
    @Test
    public void editsARejectedApplication() throws IOException {
        // "3" is the examineStatus the test's description calls rejected; the returned seller id
        // is compared after the edit.
        String id = Shop.open("tea@shop.com", "3");
        Bundle bundle = new Bundle();
        // The stored record is turned into a MySeller through Gson and passed as the "seller"
        // parcel that puts the form in edit mode.
        bundle.putParcelable("seller", new Gson().fromJson(sellers().get(0), MySeller.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerApplyActivity.class).putExtras(bundle);
        SellerApplyActivity activity = Robolectric.buildActivity(SellerApplyActivity.class, intent).setup().get();
        album(activity, R.id.rl_logo, 10);
        album(activity, R.id.rl_qualification, 20);
        album(activity, R.id.rl_certificate, 30);
        activity.findViewById(R.id.commit).performClick();
        StandIn.await(activity::isFinishing);

        List<JsonObject> sellers = sellers();
        // Still one record, so the edit updated the application instead of inserting a new one.
        assertEquals(1, sellers.size());
        assertEquals(id, Db.str(sellers.get(0), "id"));
        // The edited application goes back to "1", under review.
        assertEquals("1", Db.str(sellers.get(0), "examineStatus"));
        assertEquals(30, width(Db.str(sellers.get(0), "certificatePhotos")));
    }

    /** Picks a picture (a square this wide) for the row from the album screen. */
    private static void album(SellerApplyActivity activity, int row, int width) throws IOException {
        // Clicks the picture row, then item 1 of its dialog, the album choice, which starts a
        // screen for a result.
        activity.findViewById(row).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        File file = File.createTempFile("picture", ".png");
        picture(file, width);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", file.getAbsolutePath()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** tea@shop.com's applications. */
    private static List<JsonObject> sellers() {
        StubServer s = StandIn.server();
        synchronized (s) {
            // Filters the applications by the id of the user found by email.
            return s.db.filter("sellers", "userId", Db.str(s.db.find("users", "email", "tea@shop.com"), "id"));
        }
    }

    private static void picture(File file, int width) throws IOException {
        // A black width-by-width RGB image written as PNG.
        ImageIO.write(new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    /** The width of the uploaded picture. */
    private static int width(String id) throws IOException {
        StubServer s = StandIn.server();
        byte[] bytes;
        synchronized (s) {
            // The bytes are copied out under the server lock and decoded outside it.
            bytes = s.db.files.get(id).bytes;
        }
        // ImageIO.read returns null for bytes it cannot decode, which would end in a
        // NullPointerException here.
        return ImageIO.read(new ByteArrayInputStream(bytes)).getWidth();
    }
}
