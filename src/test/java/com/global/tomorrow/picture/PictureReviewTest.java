/*
 * One Robolectric test for PictureReviewActivity, started with an attachment id in "path" and a
 * "position", checks what its delete button answers.
 */
package com.global.tomorrow.picture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.global.tomorrow.R;
import com.global.tomorrow.ui.activity.PictureReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureReviewTest {

    /** As GoodsPublishActivity opens it (an attachment id and its position): delete answers OK with the position. */
    @Test
    public void deleteAnswersThePosition() {
        Intent intent = new Intent().putExtra("path", "12").putExtra("position", 3);
        PictureReviewActivity a = Robolectric.buildActivity(PictureReviewActivity.class, intent).setup().get();
        a.findViewById(R.id.btn_delete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The default 1 differs from the 3 that was sent, so an absent extra fails the check.
        assertEquals(3, shadowOf(a).getResultIntent().getIntExtra("position", 1));
    }
}
