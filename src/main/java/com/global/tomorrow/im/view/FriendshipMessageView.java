/*
 * Receives either the latest TIMFriendFutureItem with a long count, or a list of such items.
 */
package com.global.tomorrow.im.view;

import com.tencent.TIMFriendFutureItem;

import java.util.List;

public interface FriendshipMessageView {

    void onGetFriendshipLastMessage(TIMFriendFutureItem message, long count);

    void onGetFriendshipMessage(List<TIMFriendFutureItem> msgs);

}
