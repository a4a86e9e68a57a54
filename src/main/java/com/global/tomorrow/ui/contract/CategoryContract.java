/*
 * Pairs a View that gets a String through success with a Presenter whose start takes a parentid;
 * here error's parameter is named errcode.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface CategoryContract {
    interface View extends BaseView {
        void success(String ret);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errcode);
    }


    interface Presenter extends BasePresenter {
        void start(String parentid);
    }
}
