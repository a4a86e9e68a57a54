/*
 * Each test first resets the StandIn server, calls StandIn.login with the account's credentials
 * and opens ProfileActivity. It then edits the profile through the screen's views and dialogs and
 * compares three places: the screen, the stored profile and the server's users row. The helper
 * user reads one field of that row under the server lock; the helper text reads a TextView of the
 * open activity.
 */
package com.global.tomorrow.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.im.live.logic.TCIMInitMgr;
import com.global.tomorrow.ui.activity.PictureFolderActivity;
import com.global.tomorrow.ui.activity.ProfileActivity;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.JsonObject;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private ProfileActivity a;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("ann@example.com", "secret1");
        a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    /** Avatar (picked, uploaded, set), birthday and mobile: each is stored and read back into the screen. */
    @Test
    public void changesAreReadBack() throws Exception {
        a.findViewById(R.id.iv_icon).performClick();
        // Tapping the avatar starts the picture picker for a result. The test answers that request
        // itself rather than running PictureFolderActivity.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PictureFolderActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A real 8x8 PNG is written to the cache directory, so the upload carries bytes whose
        // count can be compared with the stored file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file goes back as the "path" extra of an OK result to the same request.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));
        // The condition needs a non-empty headPortrait on the server that equals the stored
        // profile's value. It therefore holds only after the upload and the local profile update.
        StandIn.await(() -> PrefJsonUtil.getProfile(a) != null && !user("headPortrait").isEmpty()
                && user("headPortrait").equals(PrefJsonUtil.getProfile(a).getHeadPortrait()));
        synchronized (StandIn.server()) {
            // The server's file stored under that key must have exactly as many bytes as the PNG
            // on disk.
            assertEquals(picture.length(), StandIn.server().db.files.get(user("headPortrait")).bytes.length);
        }

        a.findViewById(R.id.tv_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 appears as 05 in the expected text
        // 1990-05-17.
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> "Birthday: 1990-05-17".equals(text(R.id.tv_birthday)));
        assertEquals("1990-05-17", user("birthday"));

        a.findViewById(R.id.tv_mobile).performClick();
        AlertDialog mobile = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(mobile).getView()).setText("13700000002");
        // The dialog's content view is an EditText; after it is filled, pressing the positive
        // button sends the new number.
        mobile.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> "Mobile: 13700000002".equals(text(R.id.tv_mobile)));
        assertEquals("13700000002", user("mobilePhoneNo"));
    }

    /** Signed in to IM at start with the saved token; logging out leaves IM and clears token and profile. */
    @Test
    public void logsOut() {
        // TCIMInitMgr.init is called directly with the activity; the await then checks that IM
        // reports the account as its login user.
        TCIMInitMgr.init(a);
        StandIn.await(() -> "ann@example.com".equals(TIMManager.getInstance().getLoginUser()));
        a.findViewById(R.id.btn_logout).performClick();
        assertTrue(a.isFinishing());
        // After logout the token reads back as the empty string and the profile as null.
        assertEquals("", PrefUtil.getToken(a));
        assertNull(PrefJsonUtil.getProfile(a));
        StandIn.await(() -> TIMManager.getInstance().getLoginUser() == null);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Static because it touches only server state. It returns Db.str of the field in the users row
     * found by email.
     */
    private static String user(String field) {
        synchronized (StandIn.server()) {
            JsonObject u = StandIn.server().db.find("users", "email", "ann@example.com");
            return Db.str(u, field);
        }
    }
}
