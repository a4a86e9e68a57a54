/*
 * Pairs a Presenter with two delete overloads, one adding an int type, with a View whose success
 * callback is also named delete and takes the id.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface DeleteContract {
    interface View extends BaseView {
        void delete(String id);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }

    interface Presenter extends BasePresenter {
        void delete(String id);
        void delete(String id,int type);
    }
}
