package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface GoodsPublishContract {
    interface View extends BaseView {
        void done(String ret);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        /**
         * type is an int rather than a boolean, so callers pass a number.
         */
        void done(String data,String productId,int type);
    }
}
