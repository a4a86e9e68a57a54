/*
 * Changes the password of the account signed in through StandIn.login, using the profile's
 * password entry: first with a wrong current password, then with the right one. It proves the
 * change by logging in on a new LoginActivity with the old password and then the new one.
 */
package com.global.tomorrow.account;

import static org.robolectric.Shadows.shadowOf;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.LoginActivity;
import com.global.tomorrow.ui.activity.ProfileActivity;
import com.global.tomorrow.ui.activity.UpdatePwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdatePwdTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("ann@example.com", "secret1");
    }

    /** From the profile: a wrong current password is refused; after the change only the new one logs in. */
    @Test
    public void changesPassword() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.tv_password).performClick();
        UpdatePwdActivity a = Robolectric.buildActivity(UpdatePwdActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The new and confirmation values match, so the current password is the only error. The
        // second attempt changes only et_old and keeps the other two fields.
        RegisterTest.type(a, R.id.et_old, "nothis1");
        RegisterTest.type(a, R.id.et_new, "newpass1");
        RegisterTest.type(a, R.id.et_confirm, "newpass1");
        a.findViewById(R.id.btn_ok).performClick();
        StandIn.await(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        RegisterTest.type(a, R.id.et_old, "secret1");
        a.findViewById(R.id.btn_ok).performClick();
        StandIn.await(a::isFinishing);

        // A fresh login screen sends a full email and password request, so the server's stored
        // password is what gets checked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTest.login(login, "ann@example.com", "secret1");
        // The old password is refused once the change has gone through.
        StandIn.await(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        LoginTest.login(login, "ann@example.com", "newpass1");
        StandIn.await(login::isFinishing);
    }
}
