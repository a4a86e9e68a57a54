/*
 * Declares one load that delivers the cart rows as a CartShow list.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.CartShow;
import com.global.tomorrow.presenter.OnLoadListener;

import java.util.List;

public interface ShoppingCartLoadModel {

    void load(OnLoadListener<List<CartShow>> cartOnLoadListener);

}
