// Stand-in for Tencent IM SDK's TIMFriendResponseType (not served by any registry): the only answer to a request is to accept it.
package com.tencent;

public enum TIMFriendResponseType {
    AgreeAndAdd
}
