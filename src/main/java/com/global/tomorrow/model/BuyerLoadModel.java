/*
 * Declares a single load taking only a BuyerBase listener, and does not extend LoadModel.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.BuyerBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface BuyerLoadModel {

    void load(OnLoadListener<BuyerBase> buyerBaseOnLoadListener);

}
