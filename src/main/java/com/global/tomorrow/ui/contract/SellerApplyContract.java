package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface SellerApplyContract {
    interface View extends BaseView {
        void done(String ret);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errcode,String errmsg);
    }


    interface Presenter extends BasePresenter {
        /**
         * There are nine positional strings, from logoId to id, and swapped arguments still
         * compile, so keep call sites in order.
         */
        void done(String logoId,String name,String introduce,String contactNo,String sellerType,String qualificationId,String certificateId,String currency,String id);
    }
}
