/*
 * Checks a registration form field by field and, when every check passes, sends the fields to
 * RegisterModelImpl and reports the result to the view. A failure goes to showFailed with a
 * message. The loading, success, error and network-failure calls all carry the number 2. init must
 * run first to set context, view and the model.
 */
package com.global.tomorrow.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.R;
import com.global.tomorrow.model.RegisterLoadModel;
import com.global.tomorrow.model.impl.RegisterModelImpl;
import com.global.tomorrow.ui.contract.RegisterContract;
import com.global.tomorrow.utils.Utils;

public class RegisterPresenter implements RegisterContract.Presenter {

    private Context context;
    private RegisterContract.View view;
    private RegisterLoadModel loadModel;

    @Override
    public void start() {

    }

    public void init(Context context, RegisterContract.View view) {
        this.context = context;
        this.view = view;
        this.view.initView();
        loadModel = new RegisterModelImpl();
    }

    /**
     * Validation follows this order and reports only the first failure. countryIndex is accepted
     * but not passed to the model. countryCode and mobile are sent without checks.
     */
    @Override
    public void register(String name, String countryCode, int countryIndex, String mobile, String email, String phone, String code, String password, boolean agreed) {
        if (TextUtils.isEmpty(name)) {
            view.showFailed(context.getString(R.string.toast_name_null));
        } else if (!agreed) {
            // The only message in this method given as a literal string instead of a string
            // resource.
            view.showFailed("请阅读协议");
        } else if (TextUtils.isEmpty(email)) {
            view.showFailed(context.getString(R.string.toast_email_null));
        } else if (!Utils.isEmailValid(email)) {
            view.showFailed(context.getString(R.string.toast_email_error));
        } else if (TextUtils.isEmpty(phone)) {
            view.showFailed(context.getString(R.string.toast_phone_null));
        } else if (!Utils.isPhoneValid(phone)) {
            view.showFailed(context.getString(R.string.toast_phone_error));
        } else if (TextUtils.isEmpty(code)) {
            view.showFailed(context.getString(R.string.toast_code_null));
        } else if (TextUtils.isEmpty(password)) {
            view.showFailed(context.getString(R.string.toast_password_null));
        } else if (!Utils.isPasswordValid(password)) {
            view.showFailed(context.getString(R.string.toast_password_error));
        } else {
            view.loading(2);
            loadModel.load(new OnLoadListener<String>() {
                @Override
                public void onSuccess(String s) {
                    view.success(2);
                }

                // Inside this callback, code is the error code from the load and hides register's
                // verification code parameter.
                @Override
                public void onError(String code, String tip) {
                    view.error(2, tip);
                }

                @Override
                public void networkError() {
                    view.networkError(2);
                }
            }, name, countryCode, mobile, email, phone, code, password);
        }
    }

}
