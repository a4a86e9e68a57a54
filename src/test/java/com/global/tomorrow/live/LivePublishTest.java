/*
 * Drives going live from the main screen's live tab against StandIn's server, from an empty form
 * to a finished stream. setUp resets StandIn, logs in and loads the category table, then waits
 * until DBManager has rows under parent "1", because the category picker is used later. The test
 * fills LivePublishActivity through its picture, country and category pickers and publishes. It
 * then checks the "lives" record "1", the pusher's address and the tab's list, and a second press
 * on the same button finishes the stream. Server reads go through live() or a block synchronized
 * on StandIn.server(), the lock LiveTabTest.live also takes.
 */
package com.global.tomorrow.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.impl.CategoryModelImpl;
import com.global.tomorrow.ui.activity.CategoryActivity;
import com.global.tomorrow.ui.activity.LivePublishActivity;
import com.global.tomorrow.ui.activity.PictureFolderActivity;
import com.global.tomorrow.ui.fragment.NavLiveFragment;
import com.google.gson.JsonObject;
import com.tencent.rtmp.TXLivePusher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class LivePublishTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("ann@example.com", "secret1");
        // the category table, as the main screen fills it at start
        new CategoryModelImpl().load(null, "");
        // load is given a null callback, so the test watches DBManager for the loaded rows
        // instead.
        StandIn.await(() -> !DBManager.getCategory("1").isEmpty());
    }

    /** Go live from the live tab: cover, title, country, category; on the air it is listed, after finishing it is not. */
    @Test
    public void publishesStartsAndFinishes() throws Exception {
        Fragment tab = StandIn.tab(1);
        FragmentActivity host = tab.getActivity();
        RecyclerView rv = tab.getView().findViewById(R.id.recycler_view);
        // The tab's first load must have ended, shown by its empty text, before the start button
        // is tapped and before the later counts are compared.
        StandIn.await(() -> "No live streams".equals(((TextView) tab.getView().findViewById(R.id.loading_view).findViewById(R.id.loading_text)).getText().toString()));
        tab.getView().findViewById(R.id.imgview1).performClick();
        // Robolectric only records started activities, so the publish screen is built from the
        // recorded intent to get the extras the tab sent.
        ActivityController<LivePublishActivity> c = Robolectric.buildActivity(LivePublishActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        LivePublishActivity a = c.get();
        Button publish = a.findViewById(R.id.btn_publish);
        publish.performClick();
        // With nothing filled in, the cover is the first thing checked.
        assertEquals("Please choose a cover picture", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.iv_picture).performClick();
        // The picker is never built; the test answers it below with RESULT_OK and a "path" extra,
        // as PictureFolderActivity answers.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PictureFolderActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 8 by 8 PNG, so the cover can be decoded and uploaded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));
        // Taken right after the result, while the upload dialog is still the latest one; the
        // country dialog below replaces it.
        Dialog uploading = ShadowDialog.getLatestDialog();
        StandIn.await(() -> !uploading.isShowing());
        ((EditText) a.findViewById(R.id.et_title)).setText("Cooking live");
        StandIn.await(() -> !DBManager.getCountry().isEmpty());
        a.findViewById(R.id.tv_country).performClick();
        LiveTabTest.click((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 5);
        assertEquals("Japan", ((TextView) a.findViewById(R.id.tv_country)).getText().toString());
        a.findViewById(R.id.tv_category).performClick();
        Intent category = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        CategoryActivity picker = Robolectric.buildActivity(CategoryActivity.class, category).setup().get();
        LiveTabTest.click((RecyclerView) picker.findViewById(R.id.view_pager).findViewById(R.id.recycler_view), 0);
        // CategoryActivity answers with a started intent rather than a result, so that intent is
        // handed to the publish screen through newIntent.
        c.newIntent(shadowOf(picker).getNextStartedActivity());
        assertEquals("Baby > Diapers", ((TextView) a.findViewById(R.id.tv_category)).getText().toString());

        publish.performClick();
        // Publishing is asynchronous; the button turning into "Finish live" is the sign that the
        // stream started.
        StandIn.await(() -> "Finish live".equals(publish.getText().toString()));
        JsonObject live = live();
        assertEquals("true", Db.str(live, "living"));
        assertEquals("Cooking live", Db.str(live, "title"));
        assertEquals("6", Db.str(live, "countriesId"));
        assertEquals("101", Db.str(live, "categoryId"));
        assertEquals("1", Db.str(live, "livePlayType"));
        synchronized (StandIn.server()) {
            // The cover must name a file the server stored during the upload step.
            assertTrue(StandIn.server().db.files.containsKey(Db.str(live, "picture")));
        }
        // pusher is private, so it is read by reflection.
        Field f = LivePublishActivity.class.getDeclaredField("pusher");
        f.setAccessible(true);
        assertEquals("rtmp://localhost/live/1", ((TXLivePusher) f.get(a)).getPushUrl());
        // onRefresh runs on a new instance, not on tab, yet the wait below is on the tab's own
        // list.
        NavLiveFragment.newInstance().onRefresh();
        // Counts run one above the number of streams: 2 with this one live, and 1 after it
        // finishes.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("Cooking live", LiveTabTest.title(rv, 0));

        publish.performClick();
        StandIn.await(a::isFinishing);
        // The second press ends the stream and closes the screen; the record stays, with "living"
        // now false.
        assertEquals("false", Db.str(live(), "living"));
        NavLiveFragment.newInstance().onRefresh();
        StandIn.await(() -> rv.getAdapter().getItemCount() == 1);
    }

    /**
     * Reads the record under the server's lock, like the other locked reads in these tests.
     */
    private static JsonObject live() {
        synchronized (StandIn.server()) {
            return StandIn.server().db.get("lives", "1");
        }
    }
}
