package com.global.tomorrow.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.impl.CategoryModelImpl;
import com.global.tomorrow.ui.activity.CategoryFirstActivity;
import com.global.tomorrow.utils.PictureUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import stubserver.Db;
import stubserver.StubServer;

/** What the publishing tests share: a logged-in seller, the category table, sub-screens and the camera. */
class Seller {

    /** The request code each open sub-screen was started with. */
    private static final Map<Activity, Integer> requests = new HashMap<>();

    /** Logs in a user whose seller application was approved (its "sellers" record); returns the record. */
    static JsonObject login() {
        requests.clear();
        StandIn.login("shop@example.com", "secret1");
        StubServer s = StandIn.server();
        synchronized (s) {
            JsonObject seller = new JsonObject();
            seller.addProperty("userId", Db.str(s.db.find("users", "email", "shop@example.com"), "id"));
            seller.addProperty("name", "Ann's shop");
            seller.addProperty("currency", "USD");
            seller.addProperty("examineStatus", "2");
            return s.db.insert("sellers", seller);
        }
    }

    /** The local category table, filled as the app fills it at start (GET_ALL_CATEGORY). */
    static void categories() {
        new CategoryModelImpl().load(null, "");
        StandIn.await(() -> !DBManager.getCategory("0").isEmpty());
    }

    /** Opens the screen `from` has just started, with the intent it was given. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        return start(from, cls).get();
    }

    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> cls) {
        IntentForResult next = next(from, cls.getName());
        ActivityController<T> c = Robolectric.buildActivity(cls, next.intent).setup();
        requests.put(c.get(), next.requestCode);
        return c;
    }

    /** The next screen `a` has started (or the action it asked for); it must be `cls`. */
    static IntentForResult next(Activity a, String cls) {
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(cls, next.intent.getComponent() == null ? next.intent.getAction() : next.intent.getComponent().getClassName());
        return next;
    }

    /** The category picker started by `from`: the first tab's `position`-th category goes back to `target`. */
    static void category(Activity from, ActivityController<?> target, int position) {
        CategoryFirstActivity picker = open(from, CategoryFirstActivity.class);
        row(picker.findViewById(R.id.recycler_view), position);
        target.newIntent(next(picker, target.get().getClass().getName()).intent);
    }

    /** A goods record of the seller on sale (one property at `price`, no units). */
    static JsonObject goods(JsonObject seller, String productId, String lang, String name, double price, String categoryId, long created) {
        JsonObject p = new JsonObject();
        p.addProperty("price", price);
        p.addProperty("currency", "USD");
        p.add("detailList", new JsonArray());
        JsonObject g = new JsonObject();
        g.addProperty("productId", productId);
        g.addProperty("languageCode", lang);
        g.addProperty("name", name);
        g.addProperty("categoryId", categoryId);
        g.addProperty("showPicture", ",");
        g.addProperty("minPrice", price);
        g.addProperty("weight", 1.0);
        g.addProperty("store", 10);
        g.addProperty("currency", "USD");
        g.addProperty("create_date", created);
        g.addProperty("status", "1");
        g.addProperty("userSellerId", Db.str(seller, "id"));
        g.add("postages", new JsonArray());
        g.add("propertyList", new JsonArray());
        g.getAsJsonArray("propertyList").add(p);
        StubServer s = StandIn.server();
        synchronized (s) {
            p.addProperty("id", "p" + s.db.nextId("properties"));
            return s.db.insert("goods", g);
        }
    }

    /** The texts a list row shows, joined. */
    static String shown(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder b = new StringBuilder();
        texts(list.findViewHolderForAdapterPosition(position).itemView, b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** Hands the finished screen's result back to the screen that started it for one. */
    static void back(Activity from, Activity sub) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(from).callOnActivityResult(requests.remove(sub), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void text(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view, then lets the main looper run (a second click is ignored until it has). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list's row at position. */
    static void row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item of the dialog the screen shows now. */
    static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the button of the dialog the screen shows now. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Camera and storage granted, as a person allows them. */
    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The camera app started by `a` takes a picture into the file it was given. */
    static void takePicture(Activity a) throws IOException {
        IntentForResult camera = next(a, MediaStore.ACTION_IMAGE_CAPTURE);
        try (FileOutputStream out = new FileOutputStream(PictureUtil.currentPhotoPath)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
    }
}
