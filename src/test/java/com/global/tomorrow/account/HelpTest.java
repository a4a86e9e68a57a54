/*
 * Builds HelpActivity with no intent extras and checks that its tv_content view holds the
 * help_content string.
 */
package com.global.tomorrow.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.ui.activity.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** Opened from the menus with no extras, it shows the help text. */
    @Test
    public void showsHelp() {
        HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // getText() returns a CharSequence, so it is turned into a String before the equality
        // check.
        assertEquals(a.getString(R.string.help_content), ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
    }
}
