package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface GoodsRankingLoadModel extends LoadModel {

    /**
     * Paged by page and pageSize, with type, attr and index passed alongside.
     */
    void load(OnLoadListener<GoodsBase> goodsRankingOnLoadListener, int page, int pageSize, int type, String attr, int index);

}
