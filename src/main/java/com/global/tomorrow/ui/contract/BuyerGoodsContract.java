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
        void error(String errcode);
    }


    interface Presenter extends BasePresenter {
        /**
         * There are eleven positional parameters, eight of them strings, so keep call sites in
         * exactly this order because mismatched strings still compile.
         */
        void start(int page,int rows,int sid,String keywords,String order,String group,String buyid,String attr,String brandid,String min,String max);
    }
}
