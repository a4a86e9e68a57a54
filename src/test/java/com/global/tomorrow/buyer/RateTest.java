/*
 * Rates a status-4 order from its row on the "to rate" page, driving RateActivity from the intent
 * the list started for a result. Pressing done with no stars is refused with the setting_rate
 * toast; with four stars and a text, the activity finishes with RESULT_OK and the stored status
 * becomes 7. Goods 4, the item Orders seeds, then shows the comment on the third tab of its detail
 * screen. Last, the result is handed back to the list activity, whose page then drops to one item.
 */
package com.global.tomorrow.buyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.GoodsDetailActivity;
import com.global.tomorrow.ui.activity.RateActivity;
import com.global.tomorrow.ui.fragment.GoodsCommentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Rating a received order from its row in "to rate"; the goods' comments then show it. */
@RunWith(RobolectricTestRunner.class)
public class RateTest {

    @Before
    public void setUp() {
        StandIn.reset();
        // Logs in as Orders.EMAIL so the seeded order's buyerId is the logged-in user's.
        StandIn.login(Orders.EMAIL, "secret1");
    }

    @Test
    public void rateOrder() {
        String id = Orders.add("4", "Tea shop");
        Fragment page = Orders.page(4);
        Activity a = page.getActivity();
        RecyclerView list = Orders.list(page);
        // btn_three of row 2 is the button that starts the rating screen for the one seeded order.
        Orders.click(list, 2, R.id.btn_three);
        // The recorded intent is kept to build RateActivity and, at the end, to hand the result
        // back so it matches the request made here.
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        // Robolectric does not launch started activities by itself, so the rating screen is built
        // from the recorded intent.
        RateActivity rate = Robolectric.buildActivity(RateActivity.class, next.intent).setup().get();
        RecyclerView items = rate.findViewById(R.id.recycler_view);
        assertEquals("Face cream", StandIn.text(items, 0, R.id.tv_name));

        // every item needs its stars before anything is sent
        shadowOf(rate).clickMenuItem(R.id.menu_done);
        // The first done press happens before any rating bar is set, so nothing is sent and the
        // toast asks for stars.
        assertEquals(rate.getString(R.string.setting_rate), ShadowToast.getTextOfLatestToast());

        ((RatingBar) Orders.row(items, 0).findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) Orders.row(items, 0).findViewById(R.id.et_content)).setText("Fresh and fragrant");
        shadowOf(rate).clickMenuItem(R.id.menu_done);
        // Waits for finish() after the rating is sent; the result code and stored status are
        // checked only after that.
        StandIn.await(rate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());
        // Rating moves the order from status 4 to 7.
        assertEquals("7", Orders.status(id));
        // the goods' comments show it
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", "4")).setup().get();
        // The comments are on the tab at index 2, so the test waits until all three tabs exist
        // before selecting it.
        StandIn.await(() -> ((TabLayout) goods.findViewById(R.id.tab_layout)).getTabCount() == 3);
        ((TabLayout) goods.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The count must exceed one before row 0 is read.
        StandIn.await(() -> goods.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GoodsCommentFragment
                && f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 1));
        RecyclerView comments = goods.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GoodsCommentFragment)
                .findFirst().get().getView().findViewById(R.id.recycler_view);
        assertEquals("Fresh and fragrant", StandIn.text(comments, 0, R.id.tv_content));
        assertEquals("ann", StandIn.text(comments, 0, R.id.tv_name));

        shadowOf(a).receiveResult(next.intent, Activity.RESULT_OK, null);
        // The list activity reloads on RESULT_OK, and the rated order leaves this page, dropping
        // its count to one.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
    }
}
