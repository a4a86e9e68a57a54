/*
 * Robolectric test of SearchActivity. An IME search action starts GoodsListActivity with the typed
 * term, and that activity is built from the exact intent the search started. Returning to the
 * search screen shows the term in a history list, which can be cleared through a confirm dialog.
 */
package com.global.tomorrow.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.ui.activity.GoodsListActivity;
import com.global.tomorrow.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** A search opens the goods list by name and is kept in the history, which can be cleared. */
    @Test
    public void searchKeepsAndClearsHistory() {
        // as the main screen's search entry opens it
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        EditText text = search.findViewById(R.id.et_search);
        text.setText("phone");
        // The search fires from the keyboard's search action, not from a button.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("phone", intent.getStringExtra("name"));

        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        RecyclerView list = goods.findViewById(R.id.recycler_view);
        // Two goods match the name, plus the trailing item; the term is also shown in the list's
        // own search bar.
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("phone", ((TextView) goods.findViewById(R.id.tv_search)).getText().toString());

        // back on the search screen: "clear history", then the term
        controller.pause().resume();
        RecyclerView history = search.findViewById(R.id.recycler_view);
        StandIn.await(() -> history.getAdapter().getItemCount() == 2);
        // Position 0 is the clear-history row, so the term sits at position 1.
        assertEquals("phone", ((TextView) history.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> history.getAdapter().getItemCount() == 0);
        assertEquals(0, DBManager.getHistory().size());
    }
}
