package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.GoodsBase;

public interface GoodsRankingContract {
    interface View extends BaseView {
        void show(GoodsBase base);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errcode);
    }


    interface Presenter extends BasePresenter {
        /**
         * brandId is a String while sid, page, rows and order are all ints.
         */
        void start(int sid,int page,int rows,String brandId,int order);
    }
}
