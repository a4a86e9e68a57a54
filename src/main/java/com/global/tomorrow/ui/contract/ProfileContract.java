/*
 * Pairs a View that receives a MyProfile through show with a Presenter whose only request, start,
 * takes no arguments, and whose error callback carries only an errmsg.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.MyProfile;

public interface ProfileContract {
    interface View extends BaseView {
        void show(MyProfile myProfile);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }


    interface Presenter extends BasePresenter {
        void start();
    }
}
