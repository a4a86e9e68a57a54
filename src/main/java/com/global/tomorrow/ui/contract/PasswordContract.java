/*
 * Pairs a View that gets a String through success with a Presenter whose updatePassword takes
 * current, new and confirm passwords as three positional strings.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface PasswordContract {
    interface View extends BaseView {
        void success(String ret);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }
    interface Presenter extends BasePresenter {
        void updatePassword(String currentPassword,String newPassword,String confirmPassword);
    }
}
