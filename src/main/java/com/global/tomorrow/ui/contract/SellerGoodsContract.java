package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.GoodsBase;

public interface SellerGoodsContract {
    interface View extends BaseView {
        void show(GoodsBase base);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        void start(int page,int pageSize,String keyword);
        /**
         * The overloads differ only by the last parameter, a String keyword or an int sort, so the
         * argument type picks the method.
         */
        void start(int page,int pageSize,int sort);
    }
}
