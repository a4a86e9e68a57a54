/*
 * Pairs a View that receives a LivePlay through show with a Presenter whose one start request
 * takes regionId, livePlayType, categoryId, title, page and pageSize.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.LivePlay;

public interface LivePlayContract {
    interface View extends BaseView {
        /**
         * The parameter is named base even though its type is LivePlay.
         */
        void show(LivePlay base);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        /**
         * regionId, categoryId and title are strings; livePlayType, page and pageSize are ints.
         */
        void start(String regionId,int livePlayType,String categoryId,String title,int page,int pageSize);
    }
}
