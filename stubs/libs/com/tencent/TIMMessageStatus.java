// Stand-in for Tencent IM SDK's TIMMessageStatus (not served by any registry).
package com.tencent;

public enum TIMMessageStatus {
    Sending,
    SendSucc,
    SendFail
}
