// Stand-in for Tencent IM SDK's TIMConversation (not served by any registry): one user's C2C chat with a peer; a sent message lands in both sides' conversations and counts as unread for the peer.
package com.tencent;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    private static long lastSeq;
    private final String owner;
    private final String peer;
    final List<TIMMessage> msgs = new ArrayList<>(); // oldest first
    private long unread;

    TIMConversation(String owner, String peer) {
        this.owner = owner;
        this.peer = peer;
    }

    public TIMConversationType getType() { return TIMConversationType.C2C; }
    public String getPeer() { return peer; }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager m = TIMManager.getInstance();
        if (owner == null || !owner.equals(m.getLoginUser()) || TextUtils.isEmpty(peer)) {
            msg.status = TIMMessageStatus.SendFail;
            TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        msg.sender = owner;
        msg.receiver = peer;
        msg.time = System.currentTimeMillis() / 1000;
        msg.status = TIMMessageStatus.SendSucc;
        msg.seq = ++lastSeq;
        msgs.add(msg);
        TIMConversation other = m.conversation(peer, owner);
        if (other != this) {
            other.msgs.add(msg);
            other.unread++;
        }
        TIMManager.ok(cb, msg);
    }

    // Up to count messages sent before last (null: the latest), newest first.
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        int end = last == null ? msgs.size() : Math.max(0, msgs.indexOf(last));
        List<TIMMessage> list = new ArrayList<>(msgs.subList(Math.max(0, end - count), end));
        Collections.reverse(list);
        TIMManager.ok(cb, list);
    }

    // The latest count messages, newest first.
    public List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> list = new ArrayList<>(msgs.subList((int) Math.max(0, msgs.size() - count), msgs.size()));
        Collections.reverse(list);
        return list;
    }

    public long getUnreadMessageNum() { return unread; }
    public void setReadMessage() { unread = 0; }
    long last() { return msgs.isEmpty() ? 0 : msgs.get(msgs.size() - 1).seq; }
}
