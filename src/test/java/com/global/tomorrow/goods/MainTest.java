package com.global.tomorrow.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.ui.activity.MainActivity;
import com.global.tomorrow.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        StandIn.await(() -> DBManager.getCategory("0").size() == 10);
        assertEquals("Phones", DBManager.getCategory("6").get(0).getName());
        assertEquals("Smartphones", DBManager.getCategory("601").get(0).getName());

        shadowOf(main).clickMenuItem(R.id.menu_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
