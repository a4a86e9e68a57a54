/*
 * Declares what a conversation list screen implements: an initial TIMConversation list, refreshes,
 * message and group info updates, and removal by identify.
 */
package com.global.tomorrow.im.view;

import com.tencent.TIMConversation;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;

import java.util.List;

public interface ConversationView extends MvpView {

    void initView(List<TIMConversation> conversationList);
    void refresh();
    void updateMessage(TIMMessage message);
    void updateFriendshipMessage();
    void updateGroupInfo(TIMGroupCacheInfo info);
    void removeConversation(String identify);
}
