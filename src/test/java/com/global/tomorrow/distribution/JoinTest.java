package com.global.tomorrow.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.DistributeMyActivity;
import com.global.tomorrow.ui.activity.DistributorApplyActivity;
import com.global.tomorrow.ui.activity.MainActivity;
import com.global.tomorrow.ui.fragment.NavDistributionFragment;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoinTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** From the distribution tab: an unknown inviter code is refused; with Ann's code I join her team and the tab shows me as joined. */
    @Test
    public void joinsUnderAnInviterAndTheTabShowsIt() {
        String ann = Dist.distributor("Ann", null);
        StandIn.login("nan@example.com", "secret1");
        NavDistributionFragment tab = (NavDistributionFragment) StandIn.tab(2);
        MainActivity a = (MainActivity) tab.getActivity();
        TextView dis = tab.getView().findViewById(R.id.tv_dis);
        assertEquals("Join distribution", dis.getText().toString());
        dis.performClick();
        ShadowActivity.IntentForResult apply = shadowOf(a).getNextStartedActivityForResult();
        DistributorApplyActivity j = Robolectric.buildActivity(DistributorApplyActivity.class, apply.intent).setup().get();

        // "999" is not any distributor's id, so the join is refused and the apply screen stays
        // open.
        join(j, "999");
        StandIn.await(() -> "No distributor has this code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(j.isFinishing());
        // The inviter code is the distributor's id, the same value MyCodeTest expects the code
        // screen to show.
        join(j, ann);
        StandIn.await(j::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(j).getResultCode());
        // Read under the server's monitor, as Dist makes its writes.
        synchronized (StandIn.server()) {
            JsonObject nan = Dist.db().find("users", "email", "nan@example.com");
            assertEquals(ann, nan.get("inviterId").getAsString());
        }
        assertTrue(PrefJsonUtil.getProfile(a).isDistributor());
        assertEquals("My distribution", dis.getText().toString());

        // Hands RESULT_OK back to MainActivity for the request the tab started, before the button
        // is pressed again.
        shadowOf(a).receiveResult(apply.intent, Activity.RESULT_OK, null);
        dis.performClick();
        assertEquals(DistributeMyActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private static void join(DistributorApplyActivity j, String code) {
        ((EditText) j.findViewById(R.id.et_code)).setText(code);
        j.findViewById(R.id.btn_join).performClick();
    }
}
