// Stand-in for Tencent LiteAV's ITXLivePushListener (not served by any registry).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);
}
