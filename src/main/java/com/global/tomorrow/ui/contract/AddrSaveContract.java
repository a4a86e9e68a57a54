package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface AddrSaveContract {
    interface View extends BaseView {
        void success(String ret);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errcode);
    }
    interface Presenter extends BasePresenter {
        /**
         * All six parameters are positional strings, so swapping ids such as province_id and
         * city_id still compiles.
         */
        void save(String consignee,String mobile,String province_id,String city_id,String area_id,String address);
        void update(String id,String consignee,String mobile,String province_id,String city_id,String address);
    }
}
