package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface ResetContract {
    interface View extends BaseView {
        void success(int type);
        void showFailed(String ret);
        void loading(int type);
        void networkError(int type);
        void error(int type,String errmsg);
    }
    interface Presenter extends BasePresenter {
        /**
         * code comes as a string, and the callbacks reuse the typed shape of
         * RegisterContract.
         */
        void reset(String phone,String code,String password);
    }
}
