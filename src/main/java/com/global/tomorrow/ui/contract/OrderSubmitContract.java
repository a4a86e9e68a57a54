package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.OrderConfirm;

public interface OrderSubmitContract {
    interface View extends BaseView {
        void done(OrderConfirm base);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }
    interface Presenter extends BasePresenter {
        /**
         * There are ten positional parameters, and data is a String though type and flag are
         * ints.
         */
        void start(String addressId,String countryCode,String contactNo,String address,String userName,String isSeller,String distributorId,int type,int flag,String data);
    }
}
