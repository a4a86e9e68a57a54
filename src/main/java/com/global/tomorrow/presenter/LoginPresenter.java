/*
 * Checks an email and a password and, when both pass, hands them to the model to log in. init
 * keeps a Context for message strings, stores the view, calls initView and creates the model, and
 * it must run before login. login stops at the first failing check and shows that message through
 * showFailed, without calling loading. Only a valid pair triggers loading and the model request.
 * That request's listener sends the result string to success and failures to error or
 * networkError.
 */
package com.global.tomorrow.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.R;
import com.global.tomorrow.model.LoginLoadModel;
import com.global.tomorrow.model.impl.LoginModelImpl;
import com.global.tomorrow.ui.contract.LoginContract;
import com.global.tomorrow.utils.Utils;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View view;
    private LoginLoadModel loadModel;
    private Context context;

    public void init(final Context context, LoginContract.View view) {
        this.context = context;
        this.view = view;
        this.view.initView();
        loadModel = new LoginModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void login(String email, String password) {
        // Emptiness is tested before format, so an empty email gets toast_email_null rather
        // than toast_email_error. The password is tested in the same way.
        if (TextUtils.isEmpty(email)) {
            view.showFailed(context.getString(R.string.toast_email_null));
        } else if (!Utils.isEmailValid(email)) {
            view.showFailed(context.getString(R.string.toast_email_error));
        } else if (TextUtils.isEmpty(password)) {
            view.showFailed(context.getString(R.string.toast_password_null));
        } else if (!Utils.isPasswordValid(password)) {
            view.showFailed(context.getString(R.string.toast_password_error));
        } else {
            // loading is shown only after every check passes, so a rejected form never shows a
            // loading state.
            view.loading();
            loadModel.load(new OnLoadListener<String>() {
                @Override
                public void onSuccess(String s) {
                    view.success(s);
                }

                @Override
                public void onError(String errorId, String errorInfo) {
                    view.error(errorInfo);
                }

                @Override
                public void networkError() {
                    view.networkError();
                }
            }, email, password);
        }
    }
}
