/*
 * Lazily created shared friend list, keyed by group name, with every friend currently placed under
 * the "" key. Creating it subscribes it to FriendshipEvent and starts a fetch. Each later
 * FriendshipEvent notification runs getFriendList again. A result replaces the list in place and
 * then notifies this object's own observers.
 */
package com.global.tomorrow.im.model;

import com.global.tomorrow.im.event.FriendshipEvent;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 当前用户的好友 (分组名 -> 好友, 未分组的在 "" 下); 关系链变化 (及登录、登出) 时重新拉取并通知观察者
 */
public class FriendshipInfo extends Observable implements Observer {

    private static FriendshipInfo instance;

    /**
     * The map and inner list are handed out directly, so readers see the same list that refresh
     * clears and refills.
     */
    private Map<String, List<FriendProfile>> friends = new HashMap<>();

    private FriendshipInfo() {
        friends.put("", new ArrayList<FriendProfile>());
        FriendshipEvent.getInstance().addObserver(this);
        refresh();
    }

    /**
     * synchronized so concurrent first calls still build a single instance.
     */
    public static synchronized FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    public Map<String, List<FriendProfile>> getFriends() {
        return friends;
    }

    @Override
    public void update(Observable observable, Object data) {
        refresh();
    }

    private void refresh() {
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMUserProfile>>() {
            // Any error code, not only the logged-out case, becomes an empty list, so observers
            // see the friends cleared.
            @Override
            public void onError(int code, String desc) {
                // 未登录: 没有好友
                onSuccess(new ArrayList<TIMUserProfile>());
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                // Clearing first makes a result replace the old list rather than append to it;
                // duplicates in the SDK list are kept as they come.
                friends.get("").clear();
                for (TIMUserProfile profile : profiles) {
                    friends.get("").add(new FriendProfile(profile));
                }
                setChanged();
                notifyObservers();
            }
        });
    }
}
