// Stand-in for the device's camera (hardware, not a library): no real camera is read; each greyscale frame fed here goes to the view that opened it, as a camera preview hands over the luminance (Y) plane of its frames.
package com.global.tomorrow.barcode;

public class CameraSource {

    public interface FrameCallback {
        void onFrame(byte[] luminance, int width, int height);
    }

    private static FrameCallback open;

    public static void open(FrameCallback callback) { open = callback; }

    public static void release(FrameCallback callback) {
        if (open == callback) open = null;
    }

    // One frame (width x height bytes, row by row) to the open camera; false when none is open.
    public static boolean feed(byte[] luminance, int width, int height) {
        FrameCallback c = open;
        if (c == null) return false;
        c.onFrame(luminance, width, height);
        return true;
    }
}
