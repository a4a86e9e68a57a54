package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.DistributeGoods;
import com.global.tomorrow.presenter.OnLoadListener;

public interface DistributeGoodsLoadModel {

    void load(OnLoadListener<DistributeGoods> distributorOnLoadListener, String goodsId, int page, int pageSize);

    /**
     * This overload shares its name and listener with the goodsId form, and the trailing
     * categoryId String is what tells them apart.
     */
    void load(OnLoadListener<DistributeGoods> distributorOnLoadListener, String keyword, int page, int pageSize, String categoryId);
}
