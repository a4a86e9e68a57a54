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
        void error(String errcode);
    }
    interface Presenter extends BasePresenter {
        /**
         * There are ten positional parameters, the first six matching AddrSaveContract.save, and
         * cart is a String though payType and orderType are ints.
         */
        void start(String consignee,String mobile,String province_id,String city_id,String area_id,String address,String orderItemJson,int payType,int orderType,String cart);
    }
}
