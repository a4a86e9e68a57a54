/*
 * Scans codes from the camera. CameraSource delivers frames to onFrame, which decodes each frame's
 * luminance with ZXing's MultiFormatReader. A frame with no code is dropped and the next one is
 * tried. The first decoded text releases the camera and goes to the ResultHandler, if one is set.
 * startCamera and stopCamera open and release the camera source for this view.
 */
package com.global.tomorrow.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫码视图: 打开相机, 用 ZXing 识别每一帧; 识别出内容后关闭相机并交给 ResultHandler
 */
public class ScannerView extends FrameLayout implements CameraSource.FrameCallback {

    public interface ResultHandler {
        void handleResult(String text);
    }

    /**
     * One reader is reused for every frame; the reset in finally clears its state after each
     * attempt, whether a code was found or not.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler handler;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler handler) {
        this.handler = handler;
    }

    public void startCamera() {
        CameraSource.open(this);
    }

    public void stopCamera() {
        CameraSource.release(this);
    }

    /** luminance: 一帧的亮度 (NV21 的 Y 平面) */
    @Override
    public void onFrame(byte[] luminance, int width, int height) {
        String text;
        try {
            // The crop starts at 0,0 and spans the full width and height, so the whole frame is
            // searched, unmirrored.
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)))).getText();
        } catch (NotFoundException e) {
            return; //这一帧没有码, 等下一帧
        } finally {
            reader.reset();
        }
        stopCamera();
        if (handler != null) handler.handleResult(text);
    }
}
