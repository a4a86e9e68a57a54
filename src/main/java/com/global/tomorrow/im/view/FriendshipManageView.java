/*
 * Receives TIMFriendStatus results for adding, deleting and regrouping friends, plus an error
 * string on regrouping.
 */
package com.global.tomorrow.im.view;

import com.tencent.TIMFriendStatus;

public interface FriendshipManageView {

    void onAddFriend(TIMFriendStatus status);

    void onDelFriend(TIMFriendStatus status);

    void onChangeGroup(TIMFriendStatus status, String error);

}
