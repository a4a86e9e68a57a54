// Stand-in for Tencent IM SDK's TIMManager (not served by any registry): keeps sign-in, accounts and one-to-one chats in this process; callbacks come on the main thread.
package com.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMUserProfile> users = new HashMap<>();
    // owner -> peer -> conversation; both sides of a chat hold the same messages.
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    private String loginUser;
    private TIMFriendshipListener friendshipListener;

    public static TIMManager getInstance() { return INSTANCE; }
    // For tests only: forgets every account, sign-in, friendship, request and message.
    public static void reset() {
        INSTANCE.users.clear();
        INSTANCE.conversations.clear();
        INSTANCE.loginUser = null;
        TIMFriendshipManager.getInstance().clear();
    }

    public void disableAutoReport() { }
    public void setLogLevel(TIMLogLevel level) { }
    public void init(Context context) { }
    public void initGroupSettings(TIMGroupSettings settings) { }
    // Any non-empty sig is taken: the app's own server issued it.
    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack cb) {
        if (TextUtils.isEmpty(user.getIdentifier()) || TextUtils.isEmpty(userSig)) {
            post(() -> cb.onError(6017, "identifier or sig is empty"));
            return;
        }
        loginUser = user.getIdentifier();
        user(loginUser);
        post(cb::onSuccess);
        friendshipChanged();
    }

    public void logout(TIMCallBack cb) {
        loginUser = null;
        if (cb != null) post(cb::onSuccess);
        friendshipChanged();
    }

    public String getLoginUser() { return loginUser; }
    public void setFriendshipListener(TIMFriendshipListener listener) { friendshipListener = listener; }
    // The signed-in user's conversation with peer (made on first use).
    public TIMConversation getConversation(TIMConversationType type, String peer) { return conversation(loginUser, peer); }
    // The signed-in user's conversations that hold messages, latest first.
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        Map<String, TIMConversation> mine = conversations.get(loginUser);
        if (mine != null) {
            for (TIMConversation c : mine.values()) {
                if (!c.msgs.isEmpty()) list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.last(), a.last()));
        return list;
    }

    TIMConversation conversation(String owner, String peer) {
        Map<String, TIMConversation> mine = conversations.get(owner);
        if (mine == null) conversations.put(owner, mine = new HashMap<>());
        TIMConversation c = mine.get(peer);
        if (c == null) {
            mine.put(peer, c = new TIMConversation(owner, peer));
            if (peer != null) user(peer);
        }
        return c;
    }

    TIMUserProfile user(String identifier) {
        TIMUserProfile p = users.get(identifier);
        if (p == null) users.put(identifier, p = new TIMUserProfile(identifier));
        return p;
    }

    void friendshipChanged() {
        TIMFriendshipListener l = friendshipListener;
        if (l != null) post(l::onFriendshipChanged);
    }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
    static void fail(TIMValueCallBack<?> cb, int code, String desc) { if (cb != null) post(() -> cb.onError(code, desc)); }
    static <T> void ok(TIMValueCallBack<T> cb, T value) { if (cb != null) post(() -> cb.onSuccess(value)); }
}
