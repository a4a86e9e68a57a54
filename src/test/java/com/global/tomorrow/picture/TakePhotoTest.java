package com.global.tomorrow.picture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;

import com.global.tomorrow.StandIn;
import com.global.tomorrow.utils.PictureUtil;
import com.global.tomorrow.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class TakePhotoTest {

    /** The camera app is asked to write into PictureUtil.currentPhotoPath, where the caller reads the photo. */
    @Test
    public void cameraWritesTheCurrentPhotoPath() throws Exception {
        StandIn.reset();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.takePhoto(a, 15);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(15, camera.requestCode);
        // the camera: writes the photo through the Uri it was given
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] photo = {1, 2, 3};
        OutputStream os = a.getContentResolver().openOutputStream(out);
        os.write(photo); // left open: closing its descriptor needs java.io opened to Robolectric on Java 17
        assertArrayEquals(photo, Files.readAllBytes(Paths.get(PictureUtil.currentPhotoPath)));
    }
}
