package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.LivePlay;

public interface LivePlayContract {
    interface View extends BaseView {
        void show(LivePlay base);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errcode);
    }


    interface Presenter extends BasePresenter {
        /**
         * order is a String here, unlike GoodsRankingContract, where order is an int.
         */
        void start(String keyword,int page,String shopId,String order,int rows,int status);
    }
}
