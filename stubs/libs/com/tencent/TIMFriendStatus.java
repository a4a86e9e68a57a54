// Stand-in for Tencent IM SDK's TIMFriendStatus (not served by any registry).
package com.tencent;

public enum TIMFriendStatus {
    TIM_FRIEND_STATUS_SUCC,
    TIM_FRIEND_STATUS_UNKNOWN,
    TIM_ADD_FRIEND_STATUS_PENDING
}
