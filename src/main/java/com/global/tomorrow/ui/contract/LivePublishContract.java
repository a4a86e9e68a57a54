package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.LivePush;

public interface LivePublishContract {
    interface View extends BaseView {
        void done(LivePush base);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errcode);
    }


    interface Presenter extends BasePresenter {
        /**
         * shareId is the only int, while title, cover, inputType and currency are strings passed
         * in that order.
         */
        void start(String title,String cover,String inputType,int shareId,String currency);
    }
}
