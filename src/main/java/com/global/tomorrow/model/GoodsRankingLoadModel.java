package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface GoodsRankingLoadModel extends LoadModel {

    /**
     * Paged by page and pageSize, with attributeId, categoryId and sort passed alongside.
     */
    void load(OnLoadListener<GoodsBase> goodsRankingOnLoadListener, int attributeId, int page, int pageSize, String categoryId, int sort);

}
