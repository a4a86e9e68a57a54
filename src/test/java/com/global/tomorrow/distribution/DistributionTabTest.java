/*
 * Checks the distribution tab while logged out: the distributor ranking and its paging, the intent
 * a row starts, and the join button's redirect to login.
 */
package com.global.tomorrow.distribution;

import static com.global.tomorrow.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.DistributeGoodsActivity;
import com.global.tomorrow.ui.activity.LoginActivity;
import com.global.tomorrow.ui.activity.MainActivity;
import com.global.tomorrow.ui.fragment.NavDistributionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DistributionTabTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** Logged out: the ranking by commission pages on in order, a row opens that distributor's goods, joining asks to log in. */
    @Test
    public void ranksDistributorsAndOpensOnesGoods() {
        String tea = Dist.goods("Tea", 10, 20);
        // Distributor Di sells i teas at 10 with a 20% ratio and so earns 2 x i: D12 earns 24.0
        // and D1 earns 2.0.
        for (int i = 1; i <= 12; i++) {
            Dist.order(Dist.distributor("D" + i, null), tea, 10, i, "2", 0);
        }
        NavDistributionFragment tab = (NavDistributionFragment) StandIn.tab(2);
        MainActivity a = (MainActivity) tab.getActivity();
        RecyclerView rv = tab.getView().findViewById(R.id.recycler_view);
        // The first page holds 10 rows; scrolling to the last of them loads the other two.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(9);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 12);
        // Ranked by commission with the highest first: D12 is in row 0, and D2 and D1 come last in
        // rows 10 and 11.
        assertEquals("D12", text(rv, 0, R.id.tv_name));
        assertEquals("$24.0", text(rv, 0, R.id.tv_total));
        assertEquals("D2", text(rv, 10, R.id.tv_name));
        assertEquals("D1", text(rv, 11, R.id.tv_name));

        rv.scrollToPosition(0);
        // After scrolling back, row 0 must be bound again before it can be clicked.
        StandIn.await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(DistributeGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("D12", goods.getStringExtra("title"));
        assertEquals("d12@example.com", goods.getStringExtra("identify"));
        assertEquals(24.0, goods.getDoubleExtra("total", 0), 0);
        assertEquals("1", goods.getStringExtra("type"));

        // No one is logged in, so joining leads to LoginActivity.
        tab.getView().findViewById(R.id.tv_dis).performClick();
        StandIn.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
