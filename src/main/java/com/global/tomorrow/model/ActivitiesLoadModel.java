package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.ActivitiesBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface ActivitiesLoadModel {

    /**
     * Does not extend LoadModel. The page and pageSize pair comes after keyword and type.
     */
    void load(OnLoadListener<ActivitiesBase> activitiesBaseOnLoadListener, String keyword, String type, int page, int pageSize);

}
