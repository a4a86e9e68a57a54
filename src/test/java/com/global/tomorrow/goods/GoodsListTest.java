/*
 * Robolectric tests of the goods list opened for category 6. Each test starts from StandIn.reset()
 * and a freshly built GoodsListActivity, then waits on the adapter's item count before reading
 * names from the bound rows. Sorting goes through a dialog, and filters go through views reached
 * by id and applied with tv_done. The search bar hands the category on to SearchActivity. In every
 * assert, the item count is one more than the names read, because names() leaves out the last
 * adapter item.
 */
package com.global.tomorrow.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.GoodsListActivity;
import com.global.tomorrow.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    private GoodsListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        StandIn.reset();
        // as CategoryFragment opens it for the "Digital" category
        activity = Robolectric.buildActivity(GoodsListActivity.class, new Intent().putExtra("categoryId", "6")).setup().get();
        list = activity.findViewById(R.id.recycler_view);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Stops one short of the item count because the last adapter item is not a goods row: with
        // a count of 4 this reads positions 0 to 2, which is three names. Only rows with a bound
        // view holder can be read, so the rows must be laid out first.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // The condition is already true, so this await adds no wait of its own beyond what
        // StandIn.await does before it first checks; it lets the click's follow-up work run before
        // the next step.
        StandIn.await(() -> true);
    }

    /** The goods of a category, newest first; sorted by price; filtered by origin; the search bar. */
    @Test
    public void sortFilterAndSearch() {
        StandIn.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("[Wireless earbuds, Budget phone, Smartphone X]", names().toString());

        click(R.id.tv_sort);
        Dialog sort = ShadowDialog.getLatestDialog();
        RecyclerView items = sort.findViewById(R.id.recycler_view);
        // Position 2 in the sort dialog's own list is the price-ascending entry, as the label
        // check below confirms.
        items.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The label and the first and last names are awaited, and the assert then also pins the
        // middle row. Newest-first and low-to-high give the same order for these three goods, so
        // only the label shows the sort changed.
        StandIn.await(() -> "Price: low to high".equals(((TextView) activity.findViewById(R.id.tv_sort)).getText().toString())
                && list.getAdapter().getItemCount() == 4 && names().get(0).equals("Wireless earbuds") && names().get(2).equals("Smartphone X"));
        assertEquals("[Wireless earbuds, Budget phone, Smartphone X]", names().toString());

        click(R.id.tv_filter);
        click(R.id.btn_china);
        click(R.id.tv_done);
        // China as origin leaves two goods, which is a count of 3 with the trailing item.
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[Budget phone, Smartphone X]", names().toString());

        click(R.id.tv_search);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the category the list was opened with.
        assertEquals("6", search.getStringExtra("categoryId"));
    }

    /** Seller type and promotion filters apply together, then a price range; one upside down is refused. */
    @Test
    public void drawerFilters() {
        StandIn.await(() -> list.getAdapter().getItemCount() == 4);
        click(R.id.tv_filter);
        // All three toggles are applied by a single tv_done, so the result is their combination
        // and not just the last choice.
        click(R.id.btn_factory);
        click(R.id.btn_half);
        click(R.id.btn_limit);
        click(R.id.tv_done);
        // the factory's goods on half price or time-limited sale: not Tomorrow's Smartphone X (also time-limited)
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[Wireless earbuds, Budget phone]", names().toString());

        click(R.id.tv_filter);
        ((TextView) activity.findViewById(R.id.et_min)).setText("700");
        ((TextView) activity.findViewById(R.id.et_max)).setText("100");
        click(R.id.tv_done);
        // A minimum above the maximum is refused with a toast before any list change is awaited.
        assertEquals(activity.getString(R.string.toast_start_end_price_error), ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.et_min)).setText("100");
        ((TextView) activity.findViewById(R.id.et_max)).setText("700");
        click(R.id.tv_done);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        // The 100 to 700 range narrows the two goods left by the earlier filters down to one.
        assertEquals("[Budget phone]", names().toString());

        // Clearing toasts makes the next assert depend on a new toast, because the previous one
        // carried the same text.
        ShadowToast.reset();
        ((TextView) activity.findViewById(R.id.et_min)).setText(".");
        click(R.id.tv_done);
        // A lone dot as the minimum is refused with the same message as a reversed range.
        assertEquals(activity.getString(R.string.toast_start_end_price_error), ShadowToast.getTextOfLatestToast());
    }

    /** A page that failed to load comes on the next scroll. */
    @Test
    public void failedPageComesOnTheNextScroll() {
        RankingTest.tenPhones();
        // Filter and done with nothing picked reload the list, so it picks up the ten phones
        // inserted after setUp's first load. The first page then holds 10 goods plus the trailing
        // item, which is 11.
        click(R.id.tv_filter);
        click(R.id.tv_done);
        StandIn.await(() -> list.getAdapter().getItemCount() == 11);
        // 14 is the first page's 11 plus the three goods left for the second page.
        StandIn.pageAfterAFailure(list, activity.findViewById(R.id.loading_view), 14);
    }
}
