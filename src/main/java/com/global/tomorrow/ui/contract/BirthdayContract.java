/*
 * Pairs a View that gets a birthday string through showBirthday with a Presenter whose done
 * accepts the birthday as a String.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface BirthdayContract {
    interface View extends BaseView {
        void showBirthday(String birthday);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }
    interface Presenter extends BasePresenter {
        void done(String birthday);

    }
}
