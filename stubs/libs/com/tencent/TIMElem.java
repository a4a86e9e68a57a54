// Stand-in for Tencent IM SDK's TIMElem (not served by any registry).
package com.tencent;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
