package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface GoodsCartContract {
    interface View extends BaseView {
        void successCart(String ret);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        /**
         * count is an int while the three ids are strings, and successCart reports back a string.
         */
        void start(String distributorId,String goodsId,String propertyId,int count);
    }
}
