/*
 * Receives either the latest TIMGroupPendencyItem with a long count, or a list of them.
 */
package com.global.tomorrow.im.view;

import com.tencent.TIMGroupPendencyItem;

import java.util.List;

public interface GroupManageMessageView {

    void onGetGroupManageLastMessage(TIMGroupPendencyItem message, long count);

    void onGetGroupManageMessage(List<TIMGroupPendencyItem> msgs);

}
