/*
 * Declares one callback that receives a list of TIMUserProfile objects to show.
 */
package com.global.tomorrow.im.view;

import com.tencent.TIMUserProfile;

import java.util.List;

public interface FriendInfoView {

    void showUserInfo(List<TIMUserProfile> list);

}
