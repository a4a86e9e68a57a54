package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.ActivitiesBase;

/**
 * 描述:活动列表
 */

public interface ActivitiesContract {
    interface View extends BaseView {
        void show(ActivitiesBase base);

        /**
         * Failure text arrives as a plain string here, separate from error, which carries only an
         * error message.
         */
        void showFailed(String ret);

        void loading();

        void networkError();

        void error(String errmsg);
    }

    interface Presenter extends BasePresenter {
        void start(String type,String status,int page,int pageSize);
    }
}
