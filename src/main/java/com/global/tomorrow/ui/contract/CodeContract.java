package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface CodeContract {
    interface View extends BaseView {
        void success(int type);
        void showFailed(String ret);
        /**
         * loading, networkError, error and success carry an int type, while showFailed does not.
         */
        void loading(int type);
        void networkError(int type);
        void error(int type,String errmsg);
    }
    interface Presenter extends BasePresenter {
        void getEmailCode(String email,String type);
        void getPhoneCode(String mobile,String type);
    }
}
