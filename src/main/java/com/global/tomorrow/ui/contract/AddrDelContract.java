/*
 * Pairs a View of five callbacks, each taking one String or nothing, with a Presenter whose delete
 * and deleteDirect share the same single addressId parameter.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface AddrDelContract {
    interface View extends BaseView {
        void success(String ret);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }
    interface Presenter extends BasePresenter {
        void delete(String addressId);
        void deleteDirect(String addressId);
    }
}
