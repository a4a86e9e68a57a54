/*
 * Pairs a View that gets a String through success with a Presenter whose upload takes a List of
 * path strings in one call.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

import java.util.List;

public interface UploadContract {
    interface View extends BaseView {
        void success(String ret);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }
    interface Presenter extends BasePresenter {
        void upload(List<String> paths);
    }
}
