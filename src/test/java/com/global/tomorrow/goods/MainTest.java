/*
 * Robolectric tests of MainActivity, each building its own instance after StandIn.reset().
 * Starting the activity loads the category tree into DBManager and wires the search menu item. A
 * new intent with a category id and type 1 switches the pager to its second page and filters the
 * live list.
 */
package com.global.tomorrow.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.ui.activity.MainActivity;
import com.global.tomorrow.ui.activity.SearchActivity;
import com.global.tomorrow.ui.fragment.NavLiveFragment;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** Opening the app fills the local category tree; the search entry opens the search screen. */
    @Test
    public void startFillsCategoriesAndOpensSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ten entries under id 0 mark the tree as loaded; the lookups by 6 and 601 then read
        // entries below them.
        StandIn.await(() -> DBManager.getCategory("0").size() == 10);
        assertEquals("Phones", DBManager.getCategory("6").get(0).getName());
        assertEquals("Smartphones", DBManager.getCategory("601").get(0).getName());

        shadowOf(main).clickMenuItem(R.id.menu_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A category picked for the live tab (CategoryFragment, source 4) comes back to it as its filter. */
    @Test
    public void pickedCategoryFiltersLiveTab() {
        StubServer s = StandIn.server();
        synchronized (s) {
            // There is one live per category, so filtering by 601 can drop exactly one.
            for (String category : new String[]{"601", "701"}) {
                s.db.insert("lives", JsonParser.parseString("{\"livePlayId\":\"" + category + "\",\"groupId\":\"g\",\"title\":\"Live " + category
                        + "\",\"picture\":\"\",\"photo\":\"\",\"name\":\"A\",\"flvPlayUrl\":\"\",\"living\":true,\"livePlayType\":\"1\",\"categoryId\":\"" + category + "\"}").getAsJsonObject());
            }
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView lives = live(controller.get()).getView().findViewById(R.id.recycler_view);
        // Three items means the two lives plus one more item, which stays after filtering.
        StandIn.await(() -> lives.getAdapter().getItemCount() == 3);

        // newIntent delivers the pick to the running activity rather than starting a new one, so
        // the filter reaches the existing live tab and its list.
        controller.newIntent(new Intent(controller.get(), MainActivity.class).putExtra("id", "601").putExtra("type", 1));
        assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.view_pager)).getCurrentItem());
        // With 601 as the filter the live in 701 goes, leaving 2.
        StandIn.await(() -> lives.getAdapter().getItemCount() == 2);
    }

    /**
     * Returns the first NavLiveFragment in the activity's fragment manager, or null when none is
     * attached; with null, the caller's getView() call fails.
     */
    private static Fragment live(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavLiveFragment) {
                return f;
            }
        }
        return null;
    }
}
