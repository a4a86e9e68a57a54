/*
 * Holds a live play id paired with a push URL string, through plain getters and setters that do no
 * checks.
 */
package com.global.tomorrow.model.entity;

public class LivePush {
    private String livePlayId;
    private String pushUrl;

    public String getLivePlayId() {
        return livePlayId;
    }

    public void setLivePlayId(String livePlayId) {
        this.livePlayId = livePlayId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }
}
