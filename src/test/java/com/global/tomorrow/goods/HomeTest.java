/*
 * Robolectric test of the home tab against the stub server. setUp adds one live stream and eight
 * copies of goods 5, so the paged list below the top sections runs past one page. The test then
 * checks the carousel, the promotion strip with its live card, a goods cell, and how load-more
 * recovers after a failed request. All checks go through the RecyclerView of StandIn.tab(0), whose
 * view types mark where the sections end and where the footer sits.
 */
package com.global.tomorrow.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.GoodsDetailActivity;
import com.global.tomorrow.ui.activity.LivePlayActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StubServer s = StandIn.server();
        // The server's db is edited while holding the server's lock, so these edits do not
        // interleave with other code that locks the same object.
        synchronized (s) {
            s.db.insert("lives", JsonParser.parseString("{\"livePlayId\":\"9\",\"groupId\":\"g9\",\"title\":\"Live now\",\"picture\":\"\","
                    + "\"photo\":\"p9\",\"name\":\"Anchor\",\"flvPlayUrl\":\"http://live/9.flv\",\"living\":true,\"userId\":\"1\"}").getAsJsonObject());
            for (int i = 6; i <= 13; i++) {
                // deepCopy keeps goods 5's other fields on each copy, and only id, name and
                // create_date are overwritten. The copies therefore order by date among
                // themselves: Diapers 13 has the largest date.
                JsonObject g = s.db.get("goods", "5").deepCopy();
                g.addProperty("id", "" + i);
                g.addProperty("name", "Diapers " + i);
                g.addProperty("create_date", 1600000000000L + i);
                s.db.insert("goods", g);
            }
        }
    }

    /** The home tab: sections, the live card, a goods cell, and the paged list below. */
    @Test
    public void homeShowsSectionsLivesAndPages() {
        Fragment tab = StandIn.tab(0);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // top sections, then the first page of 10 below, then the footer ("more")
        StandIn.await(() -> list.getAdapter().getItemCount() > 30 && list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 2) == 6);
        int count = list.getAdapter().getItemCount();
        assertEquals(1, list.getAdapter().getItemViewType(count - 1));

        // the carousel: the three newest goods
        assertEquals(3, ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_strip)).getChildCount());
        ViewGroup strip = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_strip);
        // four goods on promotion, then the live stream
        assertEquals(5, strip.getChildCount());
        assertEquals("Live now", ((TextView) strip.getChildAt(4).findViewById(R.id.tv_name)).getText().toString());
        // Clicking the live card starts LivePlayActivity with the url and livePlayId of the record
        // inserted in setUp.
        strip.getChildAt(4).performClick();
        Intent live = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("http://live/9.flv", live.getStringExtra("url"));
        assertEquals("9", live.getStringExtra("livePlayId"));

        // "New": the newest goods first
        list.scrollToPosition(4);
        // Scrolling alone does not bind the row, so the test waits for its holder before reading
        // it.
        StandIn.await(() -> list.findViewHolderForAdapterPosition(4) != null);
        RecyclerView.ViewHolder cell = list.findViewHolderForAdapterPosition(4);
        assertEquals("Newborn diapers", ((TextView) cell.itemView.findViewById(R.id.tv_name)).getText().toString());
        cell.itemView.performClick();
        Intent detail = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the goods id, not its name.
        assertEquals("5", detail.getStringExtra("id"));

        // a failed load-more is made again by the next
        StandIn.down(true);
        list.scrollToPosition(count - 1);
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        StandIn.down(false);
        // Scrolling back to the top and then down again triggers the retry. The count then grows
        // by three, and the new last item at count + 2 has view type 2.
        list.scrollToPosition(0);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.scrollToPosition(count - 1);
        StandIn.await(() -> list.getAdapter().getItemCount() == count + 3);
        assertEquals(2, list.getAdapter().getItemViewType(count + 2));
    }
}
