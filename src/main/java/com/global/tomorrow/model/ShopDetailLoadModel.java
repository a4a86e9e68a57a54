/*
 * Declares a paged, sorted load of one seller's ShopDetail, keyed by userSellerId.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.ShopDetail;
import com.global.tomorrow.presenter.OnLoadListener;

public interface ShopDetailLoadModel extends LoadModel {

    void load(OnLoadListener<ShopDetail> shopDetailOnLoadListener, String userSellerId, int page, int pageSize, int sort);

}
