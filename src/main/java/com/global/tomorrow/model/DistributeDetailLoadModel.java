package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.DistributeDetail;
import com.global.tomorrow.presenter.OnLoadListener;

public interface DistributeDetailLoadModel {

    /**
     * Here pageSize comes before page, the reverse of most paged models in this package.
     */
    void load(OnLoadListener<DistributeDetail> distributeOnLoadListener, String startPrice, String endPrice, int pageSize, int page);

}
