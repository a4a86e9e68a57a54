/*
 * Checks that the code screen shows the logged-in distributor's id, the value JoinTest enters as
 * an inviter code.
 */
package com.global.tomorrow.distribution;

import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.MyCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCodeTest {

    /** My code is the one others enter to join my team. */
    @Test
    public void showsMyCode() {
        StandIn.reset();
        String me = Dist.distributor("Me", null);
        StandIn.login("me@example.com", "secret1");
        MyCodeActivity a = Robolectric.buildActivity(MyCodeActivity.class).setup().get();
        // The test waits until the code text equals the id that Dist.distributor returned.
        StandIn.await(() -> me.equals(((TextView) a.findViewById(R.id.tv_code)).getText().toString()));
    }
}
