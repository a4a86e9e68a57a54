/*
 * Pairs a View that receives one GoodsDetail through show with a Presenter whose start takes just
 * a goodsId string to identify the goods.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.GoodsDetail;

public interface GoodsDetailContract {
    interface View extends BaseView {
        void show(GoodsDetail goodsDetail);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }

    interface Presenter extends BasePresenter {
        void start(String goodsId);
    }
}
