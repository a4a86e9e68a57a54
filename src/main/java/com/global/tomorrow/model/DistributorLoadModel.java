/*
 * Declares paged loads of Distributor results by page and pageSize, and the second overload also
 * takes a keyword string. It does not extend LoadModel.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.Distributor;
import com.global.tomorrow.presenter.OnLoadListener;

public interface DistributorLoadModel {

    void load(OnLoadListener<Distributor> distributorOnLoadListener, int page, int pageSize);

    void load(OnLoadListener<Distributor> distributorOnLoadListener, int page, int pageSize, String keyword);

}
