// Stand-in for Tencent IM SDK's TIMAddFriendRequest (not served by any registry): friends keep no remark or group here (all are in the group "").
package com.tencent;

public class TIMAddFriendRequest {
    private String identifier;
    private String addWording = "";

    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getIdentifier() { return identifier; }
    public void setAddWording(String addWording) { this.addWording = addWording; }
    public String getAddWording() { return addWording; }
    public void setRemark(String remark) { }
    public void setFriendGroup(String friendGroup) { }
}
