/*
 * Pairs a View that receives a MySeller through show with a no-argument Presenter start; the
 * View's error takes both an errcode and an errmsg.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.MySeller;

public interface SellerContract {
    interface View extends BaseView {
        void show(MySeller mySeller);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errcode,String errmsg);
    }


    interface Presenter extends BasePresenter {
        void start();
    }
}
