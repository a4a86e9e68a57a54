/*
 * Declares one callback that shows a list of TIMGroupDetailInfo objects.
 */
package com.global.tomorrow.im.view;

import com.tencent.TIMGroupDetailInfo;

import java.util.List;

public interface GroupInfoView {

    void showGroupInfo(List<TIMGroupDetailInfo> groupInfoList);

}
