package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.ShopDetail;

public interface ShopDetailContract {
    interface View extends BaseView {
        void show(ShopDetail shopDetail);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }

    interface Presenter extends BasePresenter {
        /**
         * sellerId is a String, and page, pageSize and sort are ints passed in that order.
         */
        void start(String sellerId,int page,int pageSize,int sort);
    }
}
