// Stand-in for Tencent IM SDK's TIMFutureFriendType (not served by any registry): a request I received (IN), sent (OUT) or one accepted (DECIDE).
package com.tencent;

public enum TIMFutureFriendType {
    TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE,
    TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE,
    TIM_FUTURE_FRIEND_DECIDE_TYPE
}
