// Stand-in for Tencent IM SDK's TIMFriendFutureItem (not served by any registry): a friend request as the signed-in user sees it (identifier = the other side).
package com.tencent;

public class TIMFriendFutureItem {
    private final String identifier;
    private final TIMFutureFriendType type;
    private final String addWording;
    private final long addTime;

    TIMFriendFutureItem(String identifier, TIMFutureFriendType type, String addWording, long addTime) {
        this.identifier = identifier;
        this.type = type;
        this.addWording = addWording;
        this.addTime = addTime;
    }

    public String getIdentifier() { return identifier; }
    public TIMFutureFriendType getType() { return type; }
    public String getAddWording() { return addWording; }
    // Seconds.
    public long getAddTime() { return addTime; }
    public TIMUserProfile getProfile() { return TIMManager.getInstance().user(identifier); }
}
