package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.LivePlay;
import com.global.tomorrow.presenter.OnLoadListener;

public interface LivePlayLoadModel extends LoadModel {

    /**
     * Seven arguments: countryId and livePlayType come first, and page and pageSize come last.
     */
    void load(OnLoadListener<LivePlay> livePlayOnLoadListener, String countryId, int livePlayType, String categoryId, String title, int page, int pageSize);

}
