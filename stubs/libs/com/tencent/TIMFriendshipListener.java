// Stand-in for Tencent IM SDK's TIMFriendshipListener (not served by any registry): told (on the main thread) whenever the signed-in user's friends or friend requests may have changed, and at sign-in and sign-out.
package com.tencent;

public interface TIMFriendshipListener {
    void onFriendshipChanged();
}
