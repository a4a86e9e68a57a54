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
        void error(String errcode);
    }


    interface Presenter extends BasePresenter {
        /**
         * carriagetype, page, rows and status are all ints, so mixing up their order is not caught
         * at compile time.
         */
        void start(int carriagetype,String preferredfrom,String preferredto,int page,int rows,int status);
    }
}
