/*
 * Pairs a View that receives a DistributeGoods through show with a Presenter that requests it by
 * distributorId and paging, with or without a keyword.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.DistributeGoods;

public interface DistributeGoodsContract {
    interface View extends BaseView {
        void show(DistributeGoods distributeGoods);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        /**
         * distributorId comes first as a String, followed by page and then pageSize as ints.
         */
        void start(String distributorId,int page,int pageSize);
        /**
         * This is the three-argument start plus a keyword, and implementations must supply both
         * overloads.
         */
        void start(String distributorId,int page,int pageSize,String keyword);
    }
}
