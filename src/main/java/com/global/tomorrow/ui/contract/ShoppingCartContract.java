/*
 * Pairs a View that receives a List of CartShow through show with a Presenter whose only request,
 * start, takes no arguments at all.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.CartShow;

import java.util.List;

public interface ShoppingCartContract {
    interface View extends BaseView {
        void show(List<CartShow> carts);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }

    interface Presenter extends BasePresenter {
        void start();
    }
}
