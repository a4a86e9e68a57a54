/*
 * Plays a live stream from the "url" extra with TXLivePlayer in the video view, titled with "name"
 * and showing the "icon" image. The activity is the player's listener, and its first
 * PLAY_EVT_PLAY_BEGIN hides the progress bar. onDestroy stops playback before the activity goes.
 */
package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.utils.GlideUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 观看直播: 标题为主播 "name", 头像 "icon"; 播放 "url" (FLV), 开始播放后隐藏加载圈 ("groupId", "livePlayId" 为直播间及直播 id)
 */
public class LivePlayActivity extends BaseActivity implements ITXLivePlayListener {

    private TXLivePlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);
        setToolbar((Toolbar) findViewById(R.id.toolbar), getIntent().getStringExtra("name"));
        GlideUtil.load(TomorrowApplication.getContext(), this, getIntent().getStringExtra("icon"), (ImageView) findViewById(R.id.iv_icon));
        // The player is created per activity, linked to the view it draws into and given this
        // listener before play starts, so no events are missed.
        player = new TXLivePlayer(this);
        player.setPlayerView((TXCloudVideoView) findViewById(R.id.video_view));
        player.setPlayListener(this);
        // Plays the URL as an FLV live stream.
        player.startPlay(getIntent().getStringExtra("url"), TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Only the play-begin event is acted on; every other event leaves the progress bar as it
        // is.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            findViewById(R.id.progress_bar).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the base teardown, so the player no longer draws into the
        // destroyed view.
        player.stopPlay(true);
        super.onDestroy();
    }
}
