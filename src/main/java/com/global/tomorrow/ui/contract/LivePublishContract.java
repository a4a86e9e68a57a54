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
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        /**
         * livePlayType is the only int, while picture, title, countriesId and categoryId are
         * strings passed in that order.
         */
        void start(String picture,String title,String countriesId,int livePlayType,String categoryId);
    }
}
