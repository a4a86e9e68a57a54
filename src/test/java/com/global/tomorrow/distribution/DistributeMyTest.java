package com.global.tomorrow.distribution;

import static com.global.tomorrow.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.seller.Shop;
import com.global.tomorrow.ui.activity.CarryRecordActivity;
import com.global.tomorrow.ui.activity.DistributeDetailActivity;
import com.global.tomorrow.ui.activity.DistributeGoodsActivity;
import com.global.tomorrow.ui.activity.DistributeMyActivity;
import com.global.tomorrow.ui.activity.DistributeTeamActivity;
import com.global.tomorrow.ui.activity.MyCodeActivity;
import com.global.tomorrow.ui.activity.SearchDistributeTeamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DistributeMyTest {

    private String me, tea;
    /**
     * Assigned in each test before click uses it.
     */
    private DistributeMyActivity my;

    @Before
    public void setUp() {
        StandIn.reset();
        Dist.noGoods();
        me = Dist.distributor("Me", null);
        tea = Dist.goods("Tea", 10, 20);
        StandIn.login("me@example.com", "secret1");
    }

    /** Paid orders bought through me earn 20% of 10 x count; unpaid and cancelled ones earn nothing; paid withdrawals leave the balance. */
    @Test
    public void showsMyCommissionAndLeadsToMyGoodsWithdrawalsDetailAndCode() {
        // Orders in status "2" and "7" count: 3 + 2 units x 10 at 20% is 10.0 in sales; the "1"
        // and "5" orders add nothing.
        Dist.order(me, tea, 10, 3, "2", 1);
        Dist.order(me, tea, 10, 2, "7", 2);
        Dist.order(me, tea, 10, 5, "1", 0);
        Dist.order(me, tea, 10, 5, "5", 0);
        // A withdrawal of 4.0 for me brings the balance to 10.0 - 4.0 = 6.0.
        Shop.carry("me@example.com", "1", 1, 4.0, 0);
        my = Robolectric.buildActivity(DistributeMyActivity.class).setup().get();
        StandIn.await(() -> "USD6.0".equals(((TextView) my.findViewById(R.id.tv_balance)).getText().toString()));
        assertEquals("USD10.0", ((TextView) my.findViewById(R.id.tv_sales)).getText().toString());

        Intent goods = click(R.id.tv_goods);
        assertEquals(DistributeGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("type"));
        DistributeGoodsActivity g = Robolectric.buildActivity(DistributeGoodsActivity.class, goods).setup().get();
        // After noGoods only Tea exists, so my goods count is 1.
        StandIn.await(() -> "Items: 1".equals(((TextView) g.findViewById(R.id.tv_count1)).getText().toString()));

        Intent carry = click(R.id.tv_carry_record);
        assertEquals(CarryRecordActivity.class.getName(), carry.getComponent().getClassName());
        assertEquals(1, carry.getIntExtra("type", 0));
        // The withdrawal screen receives the balance already formatted, "USD6.0".
        assertEquals("USD6.0", carry.getStringExtra("balance"));

        assertEquals(MyCodeActivity.class.getName(), click(R.id.tv_code).getComponent().getClassName());
        assertEquals(DistributeDetailActivity.class.getName(), click(R.id.tv_detail).getComponent().getClassName());
    }

    /** My team: those who joined with my code, with what they earned; a member opens its goods; the search finds by name. */
    @Test
    public void listsAndSearchesMyTeam() {
        // Ann and Bob carry me as inviterId and so belong to my team; Cid has no inviter and does
        // not.
        String ann = Dist.distributor("Ann", me);
        Dist.distributor("Bob", me);
        Dist.distributor("Cid", null);
        // Ann's one unit x 10 at 20% gives "$2.0" on her team row.
        Dist.order(ann, tea, 10, 1, "3", 0);
        my = Robolectric.buildActivity(DistributeMyActivity.class).setup().get();
        DistributeTeamActivity team = Robolectric.buildActivity(DistributeTeamActivity.class, click(R.id.tv_team)).setup().get();
        RecyclerView rv = team.findViewById(R.id.recycler_view);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("Ann", text(rv, 0, R.id.tv_name));
        assertEquals("$2.0", text(rv, 0, R.id.tv_total));
        assertEquals("Bob", text(rv, 1, R.id.tv_name));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent goods = shadowOf(team).getNextStartedActivity();
        assertEquals(ann, goods.getStringExtra("distributorId"));
        assertEquals("Ann", goods.getStringExtra("title"));

        shadowOf(team).clickMenuItem(R.id.menu_search);
        SearchDistributeTeamActivity s = Robolectric.buildActivity(SearchDistributeTeamActivity.class,
                shadowOf(team).getNextStartedActivity()).setup().get();
        ((EditText) s.findViewById(R.id.search_edit)).setText("bo");
        // "bo" matches Bob, who is expected first in the results.
        s.findViewById(R.id.search_go).performClick();
        RecyclerView found = s.findViewById(R.id.recycler_view);
        StandIn.await(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("Bob", text(found, 0, R.id.tv_name));
        // a page that failed to load comes on the next scroll
        for (int i = 0; i < 11; i++) {
            // Eleven more names starting with "Bo" under me give twelve matches for "bo", more
            // than the first page.
            Dist.distributor("Bo" + i, me);
        }
        s.findViewById(R.id.search_go).performClick();
        StandIn.await(() -> found.getAdapter().getItemCount() == 11);
        StandIn.pageAfterAFailure(found, s.findViewById(R.id.loading_view), 13);
    }

    /**
     * Presses a view on my and returns the next activity that the press started.
     */
    private Intent click(int id) {
        my.findViewById(id).performClick();
        StandIn.await(() -> true);
        return shadowOf(my).getNextStartedActivity();
    }
}
