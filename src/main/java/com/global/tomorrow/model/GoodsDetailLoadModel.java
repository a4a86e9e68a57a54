/*
 * Adds a LoadModel overload that loads a GoodsDetail for a given id string.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.GoodsDetail;
import com.global.tomorrow.presenter.OnLoadListener;

public interface GoodsDetailLoadModel extends LoadModel {

    void load(OnLoadListener<GoodsDetail> goodsDetailOnLoadListener, String id);

}
