// Stand-in for Tencent IM SDK's TIMMessage (not served by any registry): elements, sender, time in seconds and send status.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    long seq; // order of sending
    String sender;
    String receiver;
    long time = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) { return elems.get(i); }
    public long getElementCount() { return elems.size(); }
    public String getSender() { return sender; }
    public boolean isSelf() { return sender == null || sender.equals(TIMManager.getInstance().getLoginUser()); }
    // Seconds.
    public long timestamp() { return time; }
    public TIMMessageStatus status() { return status; }
    // The signed-in user's conversation this message belongs to.
    public TIMConversation getConversation() {
        if (sender == null) return null;
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, isSelf() ? receiver : sender);
    }
}
