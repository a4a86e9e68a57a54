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
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        /**
         * categoryId is a String while attributeId, page, pageSize and sort are all ints.
         */
        void start(int attributeId,int page,int pageSize,String categoryId,int sort);
    }
}
