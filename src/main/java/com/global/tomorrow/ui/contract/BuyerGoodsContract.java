/*
 * Pairs a View that receives a GoodsBase through show with a Presenter whose one start request
 * carries sorting, paging and every filter.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.GoodsBase;

public interface BuyerGoodsContract {
    interface View extends BaseView {
        void show(GoodsBase base);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        /**
         * Only the first three parameters are ints; the eight Strings after them can be swapped
         * without a compile error.
         */
        void start(int sort,int page,int pageSize,String categoryId,String name,String origin,String placeDelivery,String saleType,String sellerType,String minPrice,String maxPrice);
    }
}
