package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.GoodsDetailBase;
import com.global.tomorrow.presenter.OnLoadListener;

import java.util.List;

public interface GoodsDetailSellerLoadModel extends LoadModel {

    /**
     * Unlike GoodsDetailLoadModel, this listener receives a list, keyed by the product's id.
     */
    void load(OnLoadListener<List<GoodsDetailBase>> goodsDetailBaseOnLoadListener, String id);

}
