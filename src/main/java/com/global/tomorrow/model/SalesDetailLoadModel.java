/*
 * Declares a paged load of SalesDetail results between startDate and endDate strings, and does not
 * extend LoadModel.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.SalesDetail;
import com.global.tomorrow.presenter.OnLoadListener;

public interface SalesDetailLoadModel {

    /**
     * page comes before pageSize, as in DistributeDetailLoadModel.
     */
    void load(OnLoadListener<SalesDetail> salesDetailOnLoadListener, String startDate, String endDate, int page, int pageSize);

}
