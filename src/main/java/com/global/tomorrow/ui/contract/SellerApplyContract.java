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
         * There are nine positional strings, from realName to content, and swapped arguments still
         * compile, so keep call sites in order.
         */
        void done(String realName,String idNumber,String idCardFront,String idCardBack,String license,String shopName,String address,String range,String content);
    }
}
