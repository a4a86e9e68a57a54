package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.Distributor;

public interface DistributorContract {
    interface View extends BaseView {
        void show(Distributor distributor);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        void start(int page,int pageSize);
        /**
         * This adds a keyword to the paging overload, and both must be implemented because the
         * interface declares each.
         */
        void start(int page,int pageSize,String keyword);
    }
}
