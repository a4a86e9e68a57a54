/*
 * Registers a new account end to end. It follows the intents each activity starts, builds each
 * target itself and feeds results back by hand. It reads the verification code from the server's
 * "codes" table. The static type and code helpers are shared with the reset and password-change
 * tests.
 */
package com.global.tomorrow.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.AgreementActivity;
import com.global.tomorrow.ui.activity.LoginActivity;
import com.global.tomorrow.ui.activity.RadioActivity;
import com.global.tomorrow.ui.activity.RegisterActivity;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.google.gson.JsonObject;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** From the login screen: country, agreement, code to the email; a wrong code is refused; register; then logged in. */
    @Test
    public void registersWithCodeAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // RegisterActivity is started for a result from the login screen. That intent is kept so
        // the result can be replayed into the login screen at the end.
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();

        a.findViewById(R.id.tv_country).performClick();
        Intent toRadio = shadowOf(a).getNextStartedActivity();
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class, toRadio).setup().get();
        RecyclerView rv = radio.findViewById(R.id.recycler_view);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Row 2 of the country list is Australia, which the register screen shows once the result
        // is delivered.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The radio activity's own result code and intent are replayed into the register screen,
        // because each activity here is built separately.
        shadowOf(a).receiveResult(toRadio, shadowOf(radio).getResultCode(), shadowOf(radio).getResultIntent());
        assertEquals("Australia", ((TextView) a.findViewById(R.id.tv_country)).getText().toString());

        a.findViewById(R.id.tv_office).performClick();
        // Opening the agreement only checks its text; the test continues on the register screen.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(agreement.getString(R.string.agreement_content), ((TextView) agreement.findViewById(R.id.tv_content)).getText().toString());

        type(a, R.id.et_name, "Bob");
        type(a, R.id.et_id, "13900000001");
        type(a, R.id.et_email, "bob@example.com");
        a.findViewById(R.id.tv_check).performClick();
        // tv_check asks the server for a code; the code appears in the codes table only once the
        // request has been handled.
        StandIn.await(() -> code("bob@example.com") != null);
        type(a, R.id.et_password, "secret1");
        a.findViewById(R.id.checkbox).performClick();
        // This is always different from the real code: 000001 if the real one is 000000, otherwise
        // 000000.
        type(a, R.id.et_check, code("bob@example.com").equals("000000") ? "000001" : "000000");
        a.findViewById(R.id.btn_ok).performClick();
        StandIn.await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (StandIn.server()) {
            // The refused attempt must not create a user row.
            assertNull(StandIn.server().db.find("users", "email", "bob@example.com"));
        }
        type(a, R.id.et_check, code("bob@example.com"));
        a.findViewById(R.id.btn_ok).performClick();
        StandIn.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        synchronized (StandIn.server()) {
            assertEquals("13900000001", Db.str(StandIn.server().db.find("users", "email", "bob@example.com"), "mobilePhoneNo"));
        }
        assertEquals("Bob", PrefJsonUtil.getProfile(a).getRealName());

        // Replaying RESULT_OK with no data into the login screen makes it finish with OK as well;
        // the IM login for the new account is awaited below.
        shadowOf(login).receiveResult(toRegister.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        StandIn.await(() -> "bob@example.com".equals(TIMManager.getInstance().getLoginUser()));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idling runs any main-thread work the edit posted before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code the stand-in "sent" to the account, or null. */
    static String code(String account) {
        // Returns the code of whichever codes row find yields for the account, or null before any
        // code was requested.
        synchronized (StandIn.server()) {
            JsonObject c = StandIn.server().db.find("codes", "account", account);
            return c == null ? null : Db.str(c, "code");
        }
    }
}
