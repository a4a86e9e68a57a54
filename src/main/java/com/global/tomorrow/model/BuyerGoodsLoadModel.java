package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface BuyerGoodsLoadModel extends LoadModel {

    /**
     * Price bounds, perPage and commission are strings, while page, pageSize and status are ints.
     */
    void load(OnLoadListener<GoodsBase> goodsBaseOnLoadListener, int page, int pageSize, int status, String keyword, String categoryId, String startPrice, String endPrice, String region, String perPage, String commission, String goodsId);

}
