/*
 * Feeds hand-made grayscale frames to CameraSource while ScanActivity is open with camera
 * permission. It checks that a frame with no code is ignored, that a QR code's text finishes the
 * screen as its result, and that no frame is accepted after that.
 */
package com.global.tomorrow.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.global.tomorrow.barcode.CameraSource;
import com.global.tomorrow.ui.activity.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** With the camera allowed, frames without a code are passed over; a QR code's text is the result. */
    @Test
    public void returnsTheScannedText() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // An all-zero 200 by 200 frame holds no code: feed returns true and the screen stays open.
        assertTrue(CameraSource.feed(new byte[200 * 200], 200, 200));
        assertFalse(a.isFinishing());
        BitMatrix qr = new QRCodeWriter().encode("order:1001", BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // One byte per pixel in row-major order: dark modules 0, light ones 255.
                frame[y * 200 + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        assertTrue(CameraSource.feed(frame, 200, 200));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("order:1001", shadowOf(a).getResultIntent().getStringExtra("result"));
        // Once the screen has its result, feed returns false for the same frame.
        assertFalse(CameraSource.feed(frame, 200, 200));
    }
}
