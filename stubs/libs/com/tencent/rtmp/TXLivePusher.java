// Stand-in for Tencent LiteAV's TXLivePusher (not served by any registry): records the preview view and push URL and reports start/stop; no camera, no video is sent.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private ITXLivePushListener listener;
    private TXCloudVideoView preview;
    private String pushUrl;

    public TXLivePusher(Context context) { }
    public void setPushListener(ITXLivePushListener listener) { this.listener = listener; }
    public void startCameraPreview(TXCloudVideoView view) { preview = view; }
    public void stopCameraPreview(boolean clearLastFrame) { preview = null; }
    // 0 when pushing starts, -1 for an empty URL.
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) return -1;
        pushUrl = url;
        report(TXLiveConstants.PUSH_EVT_PUSH_BEGIN);
        return 0;
    }

    public void stopPusher() {
        if (pushUrl == null) return;
        pushUrl = null;
        report(TXLiveConstants.PUSH_EVT_PUSH_END);
    }

    public boolean isPushing() { return pushUrl != null; }
    public String getPushUrl() { return pushUrl; }
    public TXCloudVideoView getPreview() { return preview; }

    private void report(int event) {
        final ITXLivePushListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onPushEvent(event, new Bundle()));
    }
}
