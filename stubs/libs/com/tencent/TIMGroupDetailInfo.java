// Stand-in for Tencent IM SDK's TIMGroupDetailInfo (not served by any registry): no groups are kept, so it holds nothing.
package com.tencent;

public class TIMGroupDetailInfo {
}
