/*
 * Declares two loads of GoodsBase results, one filtered by keyword and one without, and does not
 * extend LoadModel.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface GoodsFollowListLoadModel {

    void load(OnLoadListener<GoodsBase> goodsBaseOnLoadListener, String keyword);

    void load(OnLoadListener<GoodsBase> goodsBaseOnLoadListener);

}
