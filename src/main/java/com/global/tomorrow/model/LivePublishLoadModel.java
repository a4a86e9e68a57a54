package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.LivePush;
import com.global.tomorrow.presenter.OnLoadListener;

public interface LivePublishLoadModel  extends LoadModel {

    /**
     * picture, title and countriesId are strings, and type is the only int.
     */
    void load(OnLoadListener<LivePush> livePushOnLoadListener, String picture, String title, String countriesId, int type, String categoryId);

}
