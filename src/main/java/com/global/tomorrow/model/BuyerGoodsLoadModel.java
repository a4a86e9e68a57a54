package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface BuyerGoodsLoadModel extends LoadModel {

    /**
     * The filters and price bounds are strings, while sort, page and pageSize are ints.
     */
    void load(OnLoadListener<GoodsBase> goodsBaseOnLoadListener, int sort, int page, int pageSize, String categoryId, String name, String origin, String placeOfDelivery, String saleType, String sellerType, String minPrice, String maxPrice);

}
