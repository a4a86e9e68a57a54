/*
 * Checks a new password locally and, if it passes, sends the old, new and confirmation values to
 * the password model, then passes the outcome to the view. Only the first failing check is shown,
 * as a string resource read through context, and the model is not called on any failure.
 */
package com.global.tomorrow.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.R;
import com.global.tomorrow.model.PasswordLoadModel;
import com.global.tomorrow.model.impl.PasswordModelImpl;
import com.global.tomorrow.ui.contract.PasswordContract;

public class PasswordPresenter implements PasswordContract.Presenter {

    private Context context;
    private PasswordContract.View view;
    private PasswordLoadModel loadModel;

    @Override
    public void start() {

    }

    public void init(Context context, PasswordContract.View view) {
        this.context = context;
        this.view = view;
        this.view.initView();
        loadModel = new PasswordModelImpl();
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword, String confirmPassword) {
        // oldPassword is never checked here; only the new password and its confirmation are.
        if (TextUtils.isEmpty(newPassword)) {
            view.showFailed(context.getString(R.string.toast_password_null));
        } else if (newPassword.length() < 6 || newPassword.length() > 20) {
            view.showFailed(context.getString(R.string.toast_password_error));
        } else if (!newPassword.equals(confirmPassword)) {
            view.showFailed(context.getString(R.string.toast_password_equal));
        } else {
            view.loading();
            loadModel.load(new OnLoadListener<String>() {
                @Override
                public void onSuccess(String s) {
                    view.success(s);
                }

                @Override
                public void onError(String code, String msg) {
                    view.error(msg);
                }

                @Override
                public void networkError() {
                    view.networkError();
                }
            }, oldPassword, newPassword, confirmPassword);
        }
    }

}
