/*
 * Declares two paged GoodsBase loads: one ordered by an int sort code, one filtered by a query
 * string.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface SellerGoodsLoadModel extends LoadModel {

    void load(OnLoadListener<GoodsBase> goodsBaseOnLoadListener, int page, int pageSize, int sort);

    void load(OnLoadListener<GoodsBase> goodsBaseOnLoadListener, int page, int pageSize, String query);

}
