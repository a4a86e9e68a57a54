package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.SalesDetail;
import com.global.tomorrow.presenter.OnLoadListener;

public interface SalesDetailLoadModel {

    /**
     * pageSize comes before page, as in DistributeDetailLoadModel.
     */
    void load(OnLoadListener<SalesDetail> salesDetailOnLoadListener, String startTime, String stopTime, int pageSize, int page);

}
