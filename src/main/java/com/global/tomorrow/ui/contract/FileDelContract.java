/*
 * Pairs a View of five callbacks taking one String or nothing with a Presenter whose delete and
 * deleteDirect each take only a filePath string.
 */
package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface FileDelContract {
    interface View extends BaseView {
        void success(String ret);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }
    interface Presenter extends BasePresenter {
        void delete(String filePath);
        void deleteDirect(String filePath);
    }
}
