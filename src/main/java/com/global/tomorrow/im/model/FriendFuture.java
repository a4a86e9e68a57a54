/*
 * Wraps one IM friend-request item and exposes its account id, a display name, and a request type
 * that starts as the item's type but can be replaced locally.
 */
package com.global.tomorrow.im.model;

import android.text.TextUtils;

import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMFutureFriendType;

/**
 * 好友申请 (收到的, 发出的, 已同意的)
 */
public class FriendFuture {

    private TIMFriendFutureItem item;
    private TIMFutureFriendType type;

    public FriendFuture(TIMFriendFutureItem item) {
        this.item = item;
        type = item.getType();
    }

    public String getIdentify() {
        return item.getIdentifier();
    }

    /** 对方昵称, 未设置时为帐号 */
    public String getName() {
        String name = item.getProfile().getNickName();
        return TextUtils.isEmpty(name) ? item.getIdentifier() : name;
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    /**
     * Changes only this wrapper's field; item.getType is unaffected.
     */
    public void setType(TIMFutureFriendType type) {
        this.type = type;
    }
}
