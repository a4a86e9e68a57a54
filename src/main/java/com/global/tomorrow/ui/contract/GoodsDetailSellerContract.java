/*
 * Pairs a View that receives a List of GoodsDetailBase through show with a Presenter whose start,
 * like GoodsDetailContract's, takes only a goodsId string.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.GoodsDetailBase;

import java.util.List;

public interface GoodsDetailSellerContract {
    interface View extends BaseView {
        void show(List<GoodsDetailBase> goodsDetailBases);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }

    interface Presenter extends BasePresenter {
        void start(String goodsId);
    }
}
