// Stand-in for Tencent IM SDK's TIMLogLevel (not served by any registry).
package com.tencent;

public enum TIMLogLevel {
    OFF
}
