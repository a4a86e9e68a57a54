/*
 * Pairs a View with display callbacks for HomeTop, HomeTopCarousel and HomeBottom with a Presenter
 * whose start takes type alone or with paging.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.HomeBottom;
import com.global.tomorrow.model.entity.HomeTop;
import com.global.tomorrow.model.entity.HomeTopCarousel;

public interface HomeContract {
    interface View extends BaseView {
        void show(HomeTop homeTop);
        void showCarousel(HomeTopCarousel top);
        /**
         * show is overloaded on HomeTop and HomeBottom, so the argument's static type picks which
         * one runs.
         */
        void show(HomeBottom homeBottom);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }

    interface Presenter extends BasePresenter {
        void start(int type);
        /**
         * start is overloaded, and the single-int version takes type.
         */
        void start(int type,int page,int pageSize);
    }
}
