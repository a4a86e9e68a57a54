package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.DistributeDetail;
import com.global.tomorrow.presenter.OnLoadListener;

public interface DistributeDetailLoadModel {

    /**
     * The date range comes first, then page and pageSize, as in most paged models in this package.
     */
    void load(OnLoadListener<DistributeDetail> distributeOnLoadListener, String startDate, String endDate, int page, int pageSize);

}
