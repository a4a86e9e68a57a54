// Stand-in for Tencent IM SDK's TIMFriendAllowType (not served by any registry): every account needs to confirm a friend request.
package com.tencent;

public enum TIMFriendAllowType {
    TIM_FRIEND_NEED_CONFIRM
}
