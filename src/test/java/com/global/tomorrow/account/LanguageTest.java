/*
 * One test covers both launches in order, so the language saved by the first launch is still
 * stored during the second. That lets it check that returning a choice leaves the stored
 * preference alone. Rows are tapped through click, which lays out the RecyclerView by hand.
 */
package com.global.tomorrow.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.global.tomorrow.R;
import com.global.tomorrow.ui.activity.LanguageActivity;
import com.global.tomorrow.utils.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /** From a menu (no extras) the choice is saved and applied; as GoodsPublishActivity's picker it is returned. */
    @Test
    public void savesOrReturnsTheChosenLanguage() {
        LanguageActivity menu = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Row 2 of the default list is expected to be the "ja" entry, both in preferences and in
        // the application's locale.
        click(menu, 2);
        assertTrue(menu.isFinishing());
        assertEquals("ja", PrefUtil.getLang(menu));
        assertEquals("ja", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());

        Intent intent = new Intent().putStringArrayListExtra("lang", new ArrayList<>(Arrays.asList("en", "ko"))).putExtra("source", 1);
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        // Row 1 of a list built from ["en", "ko"] is "ko"; the result carries both the code and
        // the display name.
        click(picker, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("ko", shadowOf(picker).getResultIntent().getStringExtra("code"));
        assertEquals("Korean", shadowOf(picker).getResultIntent().getStringExtra("lang"));
        // This is still the choice made through the menu, because picker mode does not overwrite
        // the preference.
        assertEquals("ja", PrefUtil.getLang(picker));
    }

    private static void click(Activity a, int row) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Measuring and laying out with fixed 1000x2000 bounds binds the rows, so
        // findViewHolderForAdapterPosition returns a holder rather than null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }
}
