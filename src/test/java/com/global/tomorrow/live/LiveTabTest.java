/*
 * Covers the main screen's live tab: which streams it lists and in what order, paging, the region
 * and live-type filters, and the login check before a stream opens. It also covers
 * LivePlayActivity playing a stream and LiveTypeFragment sending a chosen type to MainActivity.
 * tab() fetches the tab through StandIn and stores its activity in host and its root view in page,
 * which later assertions read; the type-picker test sets host itself. The static helpers live,
 * title and click are shared with LivePublishTest: live inserts a "lives" record under the server
 * lock, and title and click wait for a row to be bound before touching it.
 */
package com.global.tomorrow.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.LivePlayActivity;
import com.global.tomorrow.ui.activity.LoginActivity;
import com.global.tomorrow.ui.activity.MainActivity;
import com.global.tomorrow.ui.fragment.LiveTypeFragment;
import com.google.gson.JsonObject;
import com.tencent.rtmp.TXLivePlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    /**
     * Activity whose started intents the assertions inspect; set by tab() or by
     * typePickerHandsTheTypeToMain.
     */
    private FragmentActivity host;
    private View page;

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** Living streams, newest first, paged; region and live type filters start again at page 1; a tap opens the stream (login first). */
    @Test
    public void listsAndFilters() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // 1-3 in China (country 1, region 1), the rest in the United States; 2 is a travel stream (live type 2, "3")
            live("" + i, i <= 3 ? "1" : "2", i == 2 ? "2" : "1", i == 2 ? "3" : "5", true);
        }
        // Not living, so it never appears; the counts 11 and 13 below fit a first page of ten of
        // the twelve living streams and then all twelve, each with one extra row as in
        // LivePublishTest.
        live("13", "1", "1", "5", false);
        RecyclerView rv = tab();
        StandIn.await(() -> rv.getAdapter().getItemCount() == 11);
        // all regions; a failed load-more is made again by the next, which keeps the list where it was
        page.findViewById(R.id.rl_country).performClick();
        click((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 0);
        // Choosing all regions restarts at page 1, so the count stays 11 rather than growing.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 11);
        // Newest first puts Live 12, the last one inserted, on top.
        assertEquals("Live 12", title(rv, 0));
        StandIn.down(true);
        rv.scrollToPosition(10);
        // The toast reports the failed load-more.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        StandIn.down(false);
        // Called for its scroll to the top, so that the next scroll to position 10 moves the list
        // again and asks for the next page.
        title(rv, 0);
        rv.scrollToPosition(10);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 13);
        // The appended page must not send the list back to its top.
        assertTrue(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        page.findViewById(R.id.rl_country).performClick();
        click((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1);
        // China holds streams 1 to 3, so there are 4 rows: three streams and the extra row,
        // restarted from page 1.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("China", ((TextView) page.findViewById(R.id.tv_country)).getText().toString());
        assertEquals("Live 3", title(rv, 0));

        page.findViewById(R.id.rl_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Position 2 in each list of the popup narrows the list to stream 2 alone, the one
        // inserted with live type 2 and category "3".
        pick((ListView) popup.getContentView().findViewById(R.id.list1), 2);
        pick((ListView) popup.getContentView().findViewById(R.id.list2), 2);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("Live 2", title(rv, 0));

        click(rv, 0);
        // Not logged in, so the tap opens LoginActivity instead of the stream.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        StandIn.login("ann@example.com", "secret1");
        click(rv, 0);
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        // Each extra comes from the record live() built: name from "name", url from "flvPlayUrl",
        // and livePlayId and groupId as stored.
        assertEquals("Anchor 2", play.getStringExtra("name"));
        assertEquals("http://localhost/live/2.flv", play.getStringExtra("url"));
        assertEquals("2", play.getStringExtra("livePlayId"));
        assertEquals("g2", play.getStringExtra("groupId"));
    }

    /** A tapped stream opens with its anchor and plays its address. */
    @Test
    public void watchesAStream() throws Exception {
        live("1", "1", "1", "5", true);
        StandIn.login("ann@example.com", "secret1");
        RecyclerView rv = tab();
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        click(rv, 0);
        LivePlayActivity a = Robolectric.buildActivity(LivePlayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // A hidden progress bar marks the play screen's loading as over.
        StandIn.await(() -> a.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("Anchor 1", a.getSupportActionBar().getTitle().toString());
        // player is private and is read by reflection to check the address it was given.
        Field f = LivePlayActivity.class.getDeclaredField("player");
        f.setAccessible(true);
        assertEquals("http://localhost/live/1.flv", ((TXLivePlayer) f.get(a)).getPlayUrl());
    }

    /** The live-type tab of the type picker (TabPagerAdapter's SOURCE_LIVE page, "source" 4) hands the type to the main screen. */
    @Test
    public void typePickerHandsTheTypeToMain() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts the fragment alone, and commitNow adds it at once so its
        // list exists before the click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LiveTypeFragment.newInstance(1, 4)).commitNow();
        click((RecyclerView) host.findViewById(R.id.recycler_view), 2);
        Intent main = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Row 2 sends id "3" and type 2.
        assertEquals("3", main.getStringExtra("id"));
        assertEquals(2, main.getIntExtra("type", 0));
        // CLEAR_TOP with SINGLE_TOP lets a MainActivity already in the task take the intent
        // instead of a new one being stacked on top.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
    }

    /** The main screen's live tab; its list. */
    private RecyclerView tab() {
        Fragment live = StandIn.tab(1);
        host = live.getActivity();
        page = live.getView();
        return page.findViewById(R.id.recycler_view);
    }

    /**
     * Builds a stream record with every field as a string except the boolean "living". The id also
     * serves as livePlayId and appears in groupId, title, name and the FLV address, and region
     * fills both countriesId and regionId.
     */
    static void live(String id, String region, String type, String category, boolean living) {
        JsonObject o = new JsonObject();
        String[][] fields = {{"id", id}, {"livePlayId", id}, {"groupId", "g" + id}, {"title", "Live " + id}, {"picture", ""},
                {"photo", ""}, {"name", "Anchor " + id}, {"flvPlayUrl", "http://localhost/live/" + id + ".flv"}, {"userId", "0"},
                {"countriesId", region}, {"regionId", region}, {"livePlayType", type}, {"categoryId", category}};
        for (String[] kv : fields) {
            o.addProperty(kv[0], kv[1]);
        }
        o.addProperty("living", living);
        StubServer s = StandIn.server();
        // Inserted under the server's lock, the same one the tests take for their reads.
        synchronized (s) {
            s.db.insert("lives", o);
        }
    }

    static String title(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        // RecyclerView binds a holder only after its position is laid out, so the scroll is
        // followed by a wait until the holder exists.
        StandIn.await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    static void click(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        StandIn.await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    private static void pick(ListView list, int pos) {
        // ListView.performItemClick needs a row view; getView with no view to reuse builds one,
        // and the position doubles as the id.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }
}
