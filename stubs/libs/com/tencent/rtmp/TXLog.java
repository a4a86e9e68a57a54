// Stand-in for Tencent LiteAV's TXLog (not served by any registry): logs through android.util.Log.
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
