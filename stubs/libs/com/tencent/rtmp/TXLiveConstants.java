// Stand-in for Tencent LiteAV's TXLiveConstants (not served by any registry): the events the pusher and player stand-ins report.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PUSH_EVT_PUSH_END = 1003;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
}
