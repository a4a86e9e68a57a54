// Stand-in for Tencent IM SDK's TIMDelFriendType (not served by any registry): a deletion always removes both sides.
package com.tencent;

public enum TIMDelFriendType {
    TIM_FRIEND_DEL_BOTH
}
