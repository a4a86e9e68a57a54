package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.GoodsBase;

public interface GoodsFollowListContract {
    interface View extends BaseView {
        void show(GoodsBase goodsBase);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        void start();
        /**
         * The no-argument start and the keyword overload both feed the same show callback.
         */
        void start(String keyword);
    }
}
