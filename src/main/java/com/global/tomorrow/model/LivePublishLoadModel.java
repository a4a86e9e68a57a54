package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.LivePush;
import com.global.tomorrow.presenter.OnLoadListener;

public interface LivePublishLoadModel  extends LoadModel {

    /**
     * startTime and stopTime are strings, and there is a page argument but no pageSize.
     */
    void load(OnLoadListener<LivePush> livePushOnLoadListener, String categoryId, String startTime, String stopTime, int page, String keyword);

}
