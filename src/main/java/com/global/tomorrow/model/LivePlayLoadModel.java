package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.LivePlay;
import com.global.tomorrow.presenter.OnLoadListener;

public interface LivePlayLoadModel extends LoadModel {

    /**
     * Seven arguments: page sits between id and keyword, and pageSize comes last.
     */
    void load(OnLoadListener<LivePlay> livePlayOnLoadListener, String id, int page, String keyword, String categoryId, int type, int pageSize);

}
