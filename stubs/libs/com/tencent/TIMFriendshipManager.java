// Stand-in for Tencent IM SDK's TIMFriendshipManager (not served by any registry): profiles, friend requests and friendships of the accounts in this process; every account must confirm a request.
package com.tencent;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, Set<String>> friends = new HashMap<>(); // both directions are stored
    private final List<Request> requests = new ArrayList<>(); // by seq, oldest first
    private long lastSeq;

    private static class Request {
        final String from;
        final String to;
        final String wording;
        final long time = System.currentTimeMillis() / 1000;
        long seq;
        boolean decided;

        Request(String from, String to, String wording) {
            this.from = from;
            this.to = to;
            this.wording = wording;
        }
    }

    public static TIMFriendshipManager getInstance() { return INSTANCE; }

    void clear() {
        friends.clear();
        requests.clear();
    }

    // Every account needs to confirm requests anyway.
    public void setAllowType(TIMFriendAllowType type, TIMCallBack cb) { done(cb); }

    public void setNickName(String nickName, TIMCallBack cb) {
        if (me() != null) TIMManager.getInstance().user(me()).nickName = nickName;
        done(cb);
    }

    public void setFaceUrl(String faceUrl, TIMCallBack cb) {
        if (me() != null) TIMManager.getInstance().user(me()).faceUrl = faceUrl;
        done(cb);
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        String me = me(cb);
        if (me != null) TIMManager.ok(cb, TIMManager.getInstance().user(me));
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> list = new ArrayList<>();
        for (String id : identifiers) list.add(TIMManager.getInstance().user(id));
        TIMManager.ok(cb, list);
    }

    // The signed-in user's friends in the order they became friends.
    public void getFriendList(TIMValueCallBack<List<TIMUserProfile>> cb) {
        String me = me(cb);
        if (me == null) return;
        List<TIMUserProfile> list = new ArrayList<>();
        for (String id : of(me)) list.add(TIMManager.getInstance().user(id));
        TIMManager.ok(cb, list);
    }

    // PENDING leaves a request the other side must accept; SUCC when already friends or when the other side
    // had asked first (that request is then accepted); UNKNOWN for an empty identifier or oneself.
    public void addFriend(List<TIMAddFriendRequest> reqs, TIMValueCallBack<List<TIMFriendResult>> cb) {
        String me = me(cb);
        if (me == null) return;
        List<TIMFriendResult> results = new ArrayList<>();
        for (TIMAddFriendRequest req : reqs) {
            String id = req.getIdentifier();
            TIMFriendStatus status = TIMFriendStatus.TIM_ADD_FRIEND_STATUS_PENDING;
            Request theirs = pending(id, me);
            if (TextUtils.isEmpty(id) || id.equals(me)) {
                status = TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN;
            } else if (of(me).contains(id)) {
                status = TIMFriendStatus.TIM_FRIEND_STATUS_SUCC;
            } else if (theirs != null) {
                accept(theirs);
                status = TIMFriendStatus.TIM_FRIEND_STATUS_SUCC;
            } else if (pending(me, id) == null) {
                Request r = new Request(me, id, req.getAddWording());
                r.seq = ++lastSeq;
                requests.add(r);
                TIMManager.getInstance().user(id);
            }
            results.add(new TIMFriendResult(id, status));
        }
        TIMManager.ok(cb, results);
        TIMManager.getInstance().friendshipChanged();
    }

    // SUCC for each friend removed (on both sides), UNKNOWN for one who was no friend.
    public void delFriend(TIMDelFriendType type, List<TIMAddFriendRequest> reqs, TIMValueCallBack<List<TIMFriendResult>> cb) {
        String me = me(cb);
        if (me == null) return;
        List<TIMFriendResult> results = new ArrayList<>();
        for (TIMAddFriendRequest req : reqs) {
            String id = req.getIdentifier();
            boolean removed = of(me).remove(id);
            if (removed) of(id).remove(me);
            results.add(new TIMFriendResult(id, removed ? TIMFriendStatus.TIM_FRIEND_STATUS_SUCC : TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN));
        }
        TIMManager.ok(cb, results);
        TIMManager.getInstance().friendshipChanged();
    }

    // futureFlags: 1 requests received, 2 requests sent, 8 accepted ones; newest first, at most meta's reqNum;
    // the answer's seqs are those of the oldest pending and accepted item returned. profileFlags and custom
    // are not used: every item carries the whole profile.
    public void getFutureFriends(long profileFlags, long futureFlags, List<String> custom, TIMFriendFutureMeta meta,
                                 TIMValueCallBack<TIMGetFriendFutureListSucc> cb) {
        String me = me(cb);
        if (me == null) return;
        TIMFriendFutureMeta next = new TIMFriendFutureMeta();
        next.setReqNum(meta.getReqNum());
        next.setPendencySeq(meta.getPendencySeq());
        next.setDecideSeq(meta.getDecideSeq());
        List<TIMFriendFutureItem> items = new ArrayList<>();
        for (int i = requests.size() - 1; i >= 0 && (meta.getReqNum() <= 0 || items.size() < meta.getReqNum()); i--) {
            Request r = requests.get(i);
            boolean in = me.equals(r.to);
            if (!in && !me.equals(r.from)) continue;
            long bit = r.decided ? 8 : in ? 1 : 2;
            long after = r.decided ? meta.getDecideSeq() : meta.getPendencySeq();
            if ((futureFlags & bit) == 0 || (after > 0 && r.seq >= after)) continue;
            TIMFutureFriendType type = r.decided ? TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE
                    : in ? TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE : TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE;
            items.add(new TIMFriendFutureItem(in ? r.from : r.to, type, r.wording, r.time));
            if (r.decided) next.setDecideSeq(r.seq);
            else next.setPendencySeq(r.seq);
        }
        TIMManager.ok(cb, new TIMGetFriendFutureListSucc(next, items));
    }

    // Accepts the request the given identifier sent to the signed-in user; an error when there is none.
    public void addFriendResponse(TIMFriendAddResponse rsp, TIMValueCallBack<TIMFriendResult> cb) {
        String me = me();
        Request theirs = me == null ? null : pending(rsp.getIdentifier(), me);
        if (theirs == null) {
            TIMManager.fail(cb, 30001, "no friend request from " + rsp.getIdentifier());
            return;
        }
        accept(theirs);
        TIMManager.ok(cb, new TIMFriendResult(rsp.getIdentifier(), TIMFriendStatus.TIM_FRIEND_STATUS_SUCC));
        TIMManager.getInstance().friendshipChanged();
    }

    private void accept(Request r) {
        r.decided = true;
        r.seq = ++lastSeq;
        requests.remove(r);
        requests.add(r);
        of(r.from).add(r.to);
        of(r.to).add(r.from);
    }

    private Request pending(String from, String to) {
        for (Request r : requests) {
            if (!r.decided && r.from.equals(from) && r.to.equals(to)) return r;
        }
        return null;
    }

    private Set<String> of(String identifier) {
        Set<String> set = friends.get(identifier);
        if (set == null) friends.put(identifier, set = new LinkedHashSet<>());
        return set;
    }

    private static String me() { return TIMManager.getInstance().getLoginUser(); }

    // The signed-in user, or null after failing cb.
    private static String me(TIMValueCallBack<?> cb) {
        if (me() == null) TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        return me();
    }

    private static void done(TIMCallBack cb) {
        if (cb == null) return;
        if (me() == null) TIMManager.post(() -> cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
        else TIMManager.post(cb::onSuccess);
    }
}
