package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.SalesDetail;

public interface SalesDetailContract {
    interface View extends BaseView {
        void show(SalesDetail salesDetail);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }
    interface Presenter extends BasePresenter {
        /**
         * endDate is passed alongside startDate as a string, and page and pageSize are the only
         * ints.
         */
        void start(String startDate,String endDate,int page,int pageSize);
    }
}
