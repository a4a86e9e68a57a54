/*
 * Single shared Observable that passes the IM SDK's friendship callback on to its observers. Until
 * init registers it with TIMManager, SDK changes reach no observer.
 */
package com.global.tomorrow.im.event;

import com.tencent.TIMFriendshipListener;
import com.tencent.TIMManager;

import java.util.Observable;

/**
 * 关系链事件: 好友或好友申请变化时 (以及登录、登出时) 通知观察者 (如好友列表) 重新加载
 */
public class FriendshipEvent extends Observable implements TIMFriendshipListener {

    private static final FriendshipEvent INSTANCE = new FriendshipEvent();

    public static FriendshipEvent getInstance() {
        return INSTANCE;
    }

    public void init() {
        TIMManager.getInstance().setFriendshipListener(this);
    }

    @Override
    public void onFriendshipChanged() {
        // setChanged must come first; without it notifyObservers does nothing.
        setChanged();
        notifyObservers();
    }
}
