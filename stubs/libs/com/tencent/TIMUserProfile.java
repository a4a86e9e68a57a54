// Stand-in for Tencent IM SDK's TIMUserProfile (not served by any registry): one account, known once signed in or named by another.
package com.tencent;

public class TIMUserProfile {
    private final String identifier;
    String nickName = "";
    String faceUrl = "";

    TIMUserProfile(String identifier) { this.identifier = identifier; }
    public String getIdentifier() { return identifier; }
    public String getNickName() { return nickName; }
    public String getFaceUrl() { return faceUrl; }
}
