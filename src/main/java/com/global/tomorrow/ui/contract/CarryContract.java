package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.CarryBase;

public interface CarryContract {
    interface View extends BaseView {
        void show(CarryBase base);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        /**
         * type, page, pageSize and status are all ints, so mixing up their order is not caught
         * at compile time.
         */
        void start(int type,String startDate,String endDate,int page,int pageSize,int status);
    }
}
