package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.BuyerBase;

public interface BuyerContract {
    interface View extends BaseView {
        void show(BuyerBase buyer);
        void showFailed(String ret);
        void loading();
        void networkError();
        /**
         * Unlike most contracts here, error also passes the errcode alongside the errmsg.
         */
        void error(String errcode,String errmsg);
    }
    interface Presenter extends BasePresenter {
        void start();
    }
}
