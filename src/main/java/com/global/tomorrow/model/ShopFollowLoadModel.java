/*
 * Declares two loads of a SellerBase list for the listener: one without arguments and one narrowed
 * by a keyword.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.SellerBase;
import com.global.tomorrow.presenter.OnLoadListener;

import java.util.List;

public interface ShopFollowLoadModel {

    void load(OnLoadListener<List<SellerBase>> sellerOnLoadListener);

    void load(OnLoadListener<List<SellerBase>> sellerOnLoadListener, String keyword);

}
