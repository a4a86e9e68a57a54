/*
 * Resets a seeded account's password from the login screen, using a code sent to its mobile
 * number, then logs in with the new password on that same login screen. It reuses
 * RegisterTest.type and RegisterTest.code for input and code lookup, and LoginTest.login for the
 * final login.
 */
package com.global.tomorrow.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.LoginActivity;
import com.global.tomorrow.ui.activity.ResetActivity;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Before
    public void setUp() {
        StandIn.reset();
        synchronized (StandIn.server()) {
            StandIn.server().db.addUser("Ann", "ann@example.com", "13800000000", "secret1");
        }
    }

    /** A code to the mobile number, a wrong code refused, then the new password logs in. */
    @Test
    public void resetsWithCodeToMobileThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        ResetActivity a = Robolectric.buildActivity(ResetActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        RegisterTest.type(a, R.id.et_phone, "13800000000");
        a.findViewById(R.id.tv_check).performClick();
        // Waiting for the sent toast makes sure the code row exists before the next line reads it.
        StandIn.await(() -> "The verification code was sent".equals(ShadowToast.getTextOfLatestToast()));
        String code = RegisterTest.code("13800000000");
        // 111111 if the real code is 000000, otherwise 000000, so this attempt is always wrong.
        RegisterTest.type(a, R.id.et_check, code.equals("000000") ? "111111" : "000000");
        RegisterTest.type(a, R.id.et_password, "newpass1");
        a.findViewById(R.id.btn_ok).performClick();
        StandIn.await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        RegisterTest.type(a, R.id.et_check, code);
        a.findViewById(R.id.btn_ok).performClick();
        StandIn.await(a::isFinishing);
        // The latest toast after the activity finishes is the success message.
        assertEquals("Your password was reset, please log in", ShadowToast.getTextOfLatestToast());

        // The login activity built at the start is still open and is reused to log in with the new
        // password.
        LoginTest.login(login, "ann@example.com", "newpass1");
        StandIn.await(login::isFinishing);
        // the login ends with the IM sign-in; its answer must not land in the next test
        StandIn.await(() -> "ann@example.com".equals(TIMManager.getInstance().getLoginUser()));
    }
}
