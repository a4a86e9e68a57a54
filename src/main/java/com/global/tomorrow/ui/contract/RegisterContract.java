package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;

public interface RegisterContract {
    interface View extends BaseView {
        void success(int ret);
        void showFailed(String ret);
        /**
         * As in CodeContract, loading, networkError and error take an int type, while success
         * returns an int.
         */
        void loading(int type);
        void networkError(int type);
        void error(int type,String errcode);
    }
    interface Presenter extends BasePresenter {
        void register(String account,String password,int userType,String userName,String phone,String code,String invitationCode,String avatarBase64,boolean selected);
    }
}
