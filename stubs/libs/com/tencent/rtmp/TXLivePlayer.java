// Stand-in for Tencent LiteAV's TXLivePlayer (not served by any registry): records the view and URL it is asked to play and reports start/stop; no video is decoded.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private String playUrl;

    public TXLivePlayer(Context context) { }
    public void setPlayListener(ITXLivePlayListener listener) { this.listener = listener; }
    public void setPlayerView(TXCloudVideoView view) { this.view = view; }
    // 0 when playing starts, -1 for an empty URL.
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) return -1;
        playUrl = url;
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (playUrl != null) {
            playUrl = null;
            report(TXLiveConstants.PLAY_EVT_PLAY_END);
        }
        return 0;
    }

    public boolean isPlaying() { return playUrl != null; }
    public String getPlayUrl() { return playUrl; }
    public TXCloudVideoView getPlayerView() { return view; }

    private void report(int event) {
        final ITXLivePlayListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onPlayEvent(event, new Bundle()));
    }
}
