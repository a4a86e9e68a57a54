/*
 * Pairs a View that receives addresses as a List of Address.Bean through show with a Presenter
 * whose only request, start, takes no arguments.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.Address;

import java.util.List;

public interface AddressContract {
    interface View extends BaseView {
        void show(List<Address.Bean> addresses);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }

    interface Presenter extends BasePresenter {
        void start();
    }
}
