package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.DistributeDetail;

public interface DistributeDetailContract {
    interface View extends BaseView {
        void show(DistributeDetail distributeDetail);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }
    interface Presenter extends BasePresenter {
        /**
         * startDate and endDate are strings and page and pageSize are ints, while show takes a single
         * DistributeDetail.
         */
        void start(String startDate,String endDate,int page,int pageSize);
    }
}
