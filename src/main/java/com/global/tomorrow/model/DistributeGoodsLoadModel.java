package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.DistributeGoods;
import com.global.tomorrow.presenter.OnLoadListener;

public interface DistributeGoodsLoadModel {

    void load(OnLoadListener<DistributeGoods> distributeGoodsOnLoadListener, String distributorId, int page, int pageSize);

    /**
     * This overload shares its name and listener with the three-argument form, and the trailing
     * keyword String is what tells them apart.
     */
    void load(OnLoadListener<DistributeGoods> distributeGoodsOnLoadListener, String distributorId, int page, int pageSize, String keyword);
}
