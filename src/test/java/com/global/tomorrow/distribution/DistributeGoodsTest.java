/*
 * Opens a distributor's goods list with Intent extras only, as the ranking and the team list open
 * it, and checks the header, the rows and the intents started by a row, the chat menu and the
 * search menu. setUp clears the seed goods, so only the goods added here exist: Green tea and
 * Black tea carry ratios 20 and 10, Cup carries 0, and Dan has sold 3 Green tea. The search screen
 * is built from the intent the goods screen starts, so the distributor reaches it only through
 * that intent.
 */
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
import com.global.tomorrow.ui.activity.ChatActivity;
import com.global.tomorrow.ui.activity.DistributeGoodsActivity;
import com.global.tomorrow.ui.activity.GoodsDetailActivity;
import com.global.tomorrow.ui.activity.SearchDistributeGoodsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DistributeGoodsTest {

    /**
     * Ids returned by Dist: dan is the distributor and tea is the Green tea goods.
     */
    private String dan, tea;

    @Before
    public void setUp() {
        StandIn.reset();
        Dist.noGoods();
        dan = Dist.distributor("Dan", null);
        tea = Dist.goods("Green tea", 10, 20);
        Dist.goods("Cup", 5, 0);
        Dist.goods("Black tea", 8, 10);
        Dist.order(dan, tea, 10, 3, "2", 0);
    }

    /** As the ranking opens it: the distributor's head and the goods offered for commission; a row opens the goods through it; the menu chats with it. */
    @Test
    public void showsADistributorsGoodsAndOpensThemThroughIt() {
        // The extras a ranking row sends are head, title, identify, currency, total and type "1";
        // the header shown below comes from these.
        DistributeGoodsActivity a = Robolectric.buildActivity(DistributeGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DistributeGoodsActivity.class).putExtra("head", "").putExtra("distributorId", dan).putExtra("title", "Dan")
                .putExtra("identify", "dan@example.com").putExtra("currency", "USD").putExtra("total", 6.0).putExtra("type", "1")).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("Dan", ((TextView) a.findViewById(R.id.tv_username)).getText().toString());
        // "6.0" is the total extra as passed; it also equals 20% of Dan's 3 x 10.
        assertEquals("6.0", ((TextView) a.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("Green tea", text(rv, 0, R.id.tv_name));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The goods open through Dan: the detail intent carries both the goods id and
        // distributorId.
        assertEquals(tea, detail.getStringExtra("id"));
        assertEquals(dan, detail.getStringExtra("distributorId"));
        shadowOf(a).clickMenuItem(R.id.menu_msg);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the identify extra, Dan's email.
        assertEquals("dan@example.com", chat.getStringExtra("identify"));
    }

    /** A team member's goods (no chat), searched: the search keeps the member, so the goods open through it. */
    @Test
    public void searchKeepsTheDistributor() {
        // Only distributorId and title are passed, as for a team member.
        DistributeGoodsActivity a = Robolectric.buildActivity(DistributeGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DistributeGoodsActivity.class).putExtra("distributorId", dan).putExtra("title", "Dan")).setup().get();
        shadowOf(a).clickMenuItem(R.id.menu_search);
        Intent search = shadowOf(a).getNextStartedActivity();
        // Built from the started intent, so the search screen gets only what the goods screen put
        // into it.
        SearchDistributeGoodsActivity s = Robolectric.buildActivity(SearchDistributeGoodsActivity.class, search).setup().get();
        ((EditText) s.findViewById(R.id.search_edit)).setText("black");
        s.findViewById(R.id.search_go).performClick();
        RecyclerView rv = s.findViewById(R.id.recycler_view);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("Black tea", text(rv, 0, R.id.tv_name));
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the click
        // waits for a bound holder even after the count is reached.
        StandIn.await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(dan, shadowOf(s).getNextStartedActivity().getStringExtra("distributorId"));
    }

    /** A page that failed to load comes on the next scroll, in the goods and in their search. */
    @Test
    public void aFailedPageComesOnTheNextScroll() {
        // Ten more goods at ratio 5 make twelve goods with a commission, so the list needs a
        // second page.
        for (int i = 0; i < 10; i++) {
            Dist.goods("Tea " + i, 1, 5);
        }
        DistributeGoodsActivity a = Robolectric.buildActivity(DistributeGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DistributeGoodsActivity.class).putExtra("distributorId", dan).putExtra("title", "Dan")).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 11);
        StandIn.pageAfterAFailure(rv, a.findViewById(R.id.loading_view), 13);

        shadowOf(a).clickMenuItem(R.id.menu_search);
        SearchDistributeGoodsActivity s = Robolectric.buildActivity(SearchDistributeGoodsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) s.findViewById(R.id.search_edit)).setText("tea");
        // "tea" matches Green tea, Black tea and the ten Tea goods, the same twelve as the list,
        // so the search pages the same way.
        s.findViewById(R.id.search_go).performClick();
        RecyclerView found = s.findViewById(R.id.recycler_view);
        StandIn.await(() -> found.getAdapter().getItemCount() == 11);
        StandIn.pageAfterAFailure(found, s.findViewById(R.id.loading_view), 13);
    }
}
