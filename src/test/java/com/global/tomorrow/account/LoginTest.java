/*
 * Seeds one user on the StandIn server before each test, then logs in through LoginActivity's
 * email and password fields. It checks the toast for each refusal, the activity result, the stored
 * token and profile, and the IM login user. The static login helper is also used by the reset and
 * password-change tests.
 */
package com.global.tomorrow.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.LoginActivity;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        StandIn.reset();
        // The server's db is changed while holding the server's monitor, as the other tests do
        // when they read or edit it.
        synchronized (StandIn.server()) {
            StandIn.server().db.addUser("Ann", "ann@example.com", "13800000000", "secret1");
        }
    }

    /** A malformed email and a wrong password are refused with their messages; the right one logs in. */
    @Test
    public void logsInStoresProfileAndSignsInToIm() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(a, "ann@", "secret1");
        // The malformed email is refused without a server answer, so the toast is checked at once.
        // The wrong password depends on the reply, hence the await.
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        login(a, "ann@example.com", "wrong12");
        StandIn.await(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        login(a, "ann@example.com", "secret1");
        StandIn.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The stored token is expected to be a 32-character string.
        assertEquals(32, PrefUtil.getToken(a).length());
        assertEquals("Ann", PrefJsonUtil.getProfile(a).getRealName());
        StandIn.await(() -> "ann@example.com".equals(TIMManager.getInstance().getLoginUser()));
    }

    static void login(LoginActivity a, String email, String password) {
        ((EditText) a.findViewById(R.id.et_email)).setText(email);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        a.findViewById(R.id.btn_ok).performClick();
        // Idling runs the click's posted main-thread work; server replies that arrive later still
        // need StandIn.await.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
