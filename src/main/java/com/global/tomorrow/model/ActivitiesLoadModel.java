package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.ActivitiesBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface ActivitiesLoadModel {

    /**
     * Does not extend LoadModel. The page and pageSize pair comes after type and status.
     */
    void load(OnLoadListener<ActivitiesBase> activitiesBaseOnLoadListener, String type, String status, int page, int pageSize);

}
