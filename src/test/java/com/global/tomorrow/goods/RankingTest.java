/*
 * Robolectric tests of the ranking tab and GoodsRankingActivity. setUp loads the category tree
 * first, because the tab's grid shows categories. The tests then follow a category into its
 * ranking, switch feature tabs, and check which goods each one lists and how many rows there are.
 * tenPhones() is also used by GoodsListTest to give a list a second page.
 */
package com.global.tomorrow.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.impl.CategoryModelImpl;
import com.global.tomorrow.ui.activity.GoodsDetailActivity;
import com.global.tomorrow.ui.activity.GoodsRankingActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Before
    public void setUp() {
        StandIn.reset();
        // what MainActivity does at start
        new CategoryModelImpl().load(null, "");
        StandIn.await(() -> DBManager.getCategory("0").size() == 10);
    }

    /** Ten more goods, "Phone 6" to "Phone 15", copies of goods 1: a second page for the lists. */
    static void tenPhones() {
        StubServer s = StandIn.server();
        synchronized (s) {
            for (int i = 6; i <= 15; i++) {
                // Each copy keeps every other field of goods 1, so it lands wherever goods 1 does;
                // only id and name differ.
                JsonObject g = s.db.get("goods", "1").deepCopy();
                g.addProperty("id", "" + i);
                g.addProperty("name", "Phone " + i);
                s.db.insert("goods", g);
            }
        }
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The last adapter item is skipped, so a count of 3 gives two names.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static void click(View v) {
        v.performClick();
        // The condition is already true, so the await only lets the click's follow-up work run
        // before the caller continues.
        StandIn.await(() -> true);
    }

    /** The ranking tab: a category's ranking by its attributes and by sales; a row opens the goods. */
    @Test
    public void rankingByAttributeAndSales() {
        Fragment tab = StandIn.tab(3);
        ((TabLayout) tab.getView().findViewById(R.id.tab_layout)).getTabAt(5).select();
        StandIn.await(() -> true);
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and position,
        // so this finds the page for tab 5.
        RecyclerView grid = tab.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":5").getView().findViewById(R.id.recycler_view);
        // The first grid cell is the Phones category. Tapping it starts GoodsRankingActivity,
        // which is then built from that same intent.
        assertEquals("Phones", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(GoodsRankingActivity.class.getName(), intent.getComponent().getClassName());

        GoodsRankingActivity ranking = Robolectric.buildActivity(GoodsRankingActivity.class, intent).setup().get();
        RecyclerView list = ranking.findViewById(R.id.recyclerView);
        TextView memory = ranking.findViewById(R.id.tv_feature_l);
        // The label and the count are awaited together because both change as the ranking loads.
        StandIn.await(() -> "Memory".equals(memory.getText().toString()) && list.getAdapter().getItemCount() == 3);
        // "Color", best sellers first
        assertEquals("[Budget phone, Smartphone X]", names(list).toString());
        // Switching to Memory narrows the list to one goods plus the trailing item.
        click(memory);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[Smartphone X]", names(list).toString());
        click(ranking.findViewById(R.id.tv_feature_b_right));
        // Another feature brings back three items with the budget phone on top.
        StandIn.await(() -> list.getAdapter().getItemCount() == 3 && "Budget phone".equals(names(list).get(0)));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        intent = shadowOf(ranking).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The row below the budget phone is goods 1, and its id travels as the extra.
        assertEquals("1", intent.getStringExtra("id"));
    }

    /** A page that failed to load comes on the next scroll; a tab switched to after paging on another starts at its first page. */
    @Test
    public void tabSwitchStartsAtFirstPage() {
        tenPhones();
        // The activity is opened directly for category 601, without the tab, so the intent carries
        // only categoryId.
        GoodsRankingActivity ranking = Robolectric.buildActivity(GoodsRankingActivity.class,
                new Intent().putExtra("categoryId", "601")).setup().get();
        RecyclerView list = ranking.findViewById(R.id.recyclerView);
        // The ten phones push the list past one page: 10 rows plus the trailing item.
        StandIn.await(() -> list.getAdapter().getItemCount() == 11);
        // 13 is the first page's 10 goods, plus two goods on the second page, plus the trailing
        // item.
        StandIn.pageAfterAFailure(list, ranking.findViewById(R.id.loading_view), 13);
        click(ranking.findViewById(R.id.tv_feature_r));
        // "Network": the budget phone alone
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[Budget phone]", names(list).toString());
    }
}
