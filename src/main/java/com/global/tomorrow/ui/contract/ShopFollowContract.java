/*
 * Pairs a View that receives a List of SellerBase through show with a Presenter whose start comes
 * in two overloads, without arguments and with a keyword string.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.SellerBase;

import java.util.List;

public interface ShopFollowContract {
    interface View extends BaseView {
        void show(List<SellerBase> sellerBases);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }

    interface Presenter extends BasePresenter {
        void start();
        void start(String keyword);
    }
}
