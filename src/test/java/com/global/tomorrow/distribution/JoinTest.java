package com.global.tomorrow.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.DistributorApplyActivity;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoinTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** An unknown inviter code is refused; with Ann's code I join her team, and the stored profile says so before the screen returns OK. */
    @Test
    public void joinsUnderAnInviter() {
        String ann = Dist.distributor("Ann", null);
        StandIn.login("nan@example.com", "secret1");
        DistributorApplyActivity j = Robolectric.buildActivity(DistributorApplyActivity.class).setup().get();

        join(j, "999");
        StandIn.await(() -> "No distributor has this code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(j.isFinishing());
        join(j, ann);
        StandIn.await(j::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(j).getResultCode());
        assertTrue(PrefJsonUtil.getProfile(j).isDistributor());
        synchronized (StandIn.server()) {
            JsonObject nan = Dist.db().find("users", "email", "nan@example.com");
            assertEquals(ann, nan.get("inviterId").getAsString());
        }
    }

    private static void join(DistributorApplyActivity j, String code) {
        ((EditText) j.findViewById(R.id.et_code)).setText(code);
        j.findViewById(R.id.btn_join).performClick();
    }
}
