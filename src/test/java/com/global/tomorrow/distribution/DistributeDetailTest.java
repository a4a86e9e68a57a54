package com.global.tomorrow.distribution;

import static com.global.tomorrow.StandIn.text;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.DistributeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DistributeDetailTest {

    private String me, tea;

    @Before
    public void setUp() {
        StandIn.reset();
        me = Dist.distributor("Me", null);
        tea = Dist.goods("Tea", 10, 20);
        StandIn.login("me@example.com", "secret1");
    }

    /** The detail lists the last 30 days' commissions; an earlier start date adds older ones; a start after the end is refused. */
    @Test
    public void listsCommissionsInADateRange() {
        // 3 x 10 at 20% gives "+$6.0", and the order is 3 days old, inside the default 30 days;
        // the 1-unit order is 40 days old and stays out until the start date moves.
        Dist.order(me, tea, 10, 3, "4", 3);
        Dist.order(me, tea, 10, 1, "2", 40);
        DistributeDetailActivity d = Robolectric.buildActivity(DistributeDetailActivity.class).setup().get();
        RecyclerView rv = d.findViewById(R.id.recycler_view);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("+$6.0", text(rv, 0, R.id.tv_amount));

        // A start date 60 days back takes in the 40-day-old order, which shows in row 1 as 20% of
        // 10, "+$2.0".
        pick(d, R.id.tv_start, -60);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("+$2.0", text(rv, 1, R.id.tv_amount));
        // Tomorrow is after the end date, so a toast refuses it and the list keeps its 3 rows.
        pick(d, R.id.tv_start, 1);
        StandIn.await(() -> "The start date must not be after the end date".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    /** Clicks the date field and sets today plus days in the picker. */
    private static void pick(DistributeDetailActivity d, int id, int days) {
        d.findViewById(id).performClick();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
