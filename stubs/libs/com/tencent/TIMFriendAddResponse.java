// Stand-in for Tencent IM SDK's TIMFriendAddResponse (not served by any registry).
package com.tencent;

public class TIMFriendAddResponse {
    private String identifier;

    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getIdentifier() { return identifier; }
    // AgreeAndAdd is the only answer there is.
    public void setType(TIMFriendResponseType type) { }
}
