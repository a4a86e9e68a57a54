// Stand-in for Tencent IM SDK's TIMGetFriendFutureListSucc (not served by any registry).
package com.tencent;

import java.util.List;

public class TIMGetFriendFutureListSucc {
    private final TIMFriendFutureMeta meta;
    private final List<TIMFriendFutureItem> items;

    TIMGetFriendFutureListSucc(TIMFriendFutureMeta meta, List<TIMFriendFutureItem> items) {
        this.meta = meta;
        this.items = items;
    }

    public TIMFriendFutureMeta getMeta() { return meta; }
    public List<TIMFriendFutureItem> getItems() { return items; }
}
