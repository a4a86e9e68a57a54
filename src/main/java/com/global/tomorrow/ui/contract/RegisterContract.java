package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface RegisterContract {
    interface View extends BaseView {
        void success(int type);
        void showFailed(String ret);
        /**
         * As in CodeContract, loading, networkError and error take an int type, and so does
         * success.
         */
        void loading(int type);
        void networkError(int type);
        void error(int type,String errmsg);
    }
    interface Presenter extends BasePresenter {
        void register(String name,String countryCode,int countryIndex,String mobile,String email,String phone,String code,String password,boolean agreed);
    }
}
