/*
 * Pairs a View that gets the avatar string back through showIcon with a Presenter whose done takes
 * that same avatar string.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface AvatarContract {
    interface View extends BaseView {
        void showIcon(String avatar);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }
    interface Presenter extends BasePresenter {
        void done(String avatar);
    }
}
