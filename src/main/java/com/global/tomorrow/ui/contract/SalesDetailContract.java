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
        void error(String errcode);
    }
    interface Presenter extends BasePresenter {
        /**
         * invitationCode is passed alongside sellerId as a string, and page and rows are the only
         * ints.
         */
        void start(String sellerId,String invitationCode,int page,int rows);
    }
}
