/*
 * Pairs a View that gets a String through success with a Presenter whose start takes a goodsId
 * string and an int followStatus.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface GoodsFollowContract {
    interface View extends BaseView {
        void success(String ret);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }

    interface Presenter extends BasePresenter {
        void start(String goodsId,int followStatus);
    }
}
