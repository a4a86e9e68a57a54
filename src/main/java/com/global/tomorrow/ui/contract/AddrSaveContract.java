package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface AddrSaveContract {
    interface View extends BaseView {
        void success(String ret);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }
    interface Presenter extends BasePresenter {
        /**
         * All six parameters are positional strings, so swapping fields such as address and
         * countryCode still compiles.
         */
        void save(String userName,String contactNo,String address,String countryCode,String isDefault,String id);
        void update(String id,String userName,String contactNo,String address,String countryCode,String isDefault);
    }
}
