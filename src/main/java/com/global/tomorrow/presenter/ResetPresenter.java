/*
 * Resets a password: checks phone, code and password in that order, stops at the first failure
 * with a resource message, and otherwise sends all three to ResetModelImpl. The loading, success,
 * error and network-failure calls to the view all carry the number 3. init must run first.
 */
package com.global.tomorrow.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.R;
import com.global.tomorrow.model.ResetLoadModel;
import com.global.tomorrow.model.impl.ResetModelImpl;
import com.global.tomorrow.ui.contract.ResetContract;
import com.global.tomorrow.utils.Utils;

public class ResetPresenter implements ResetContract.Presenter {

    private Context context;
    private ResetContract.View view;
    private ResetLoadModel loadModel;

    @Override
    public void start() {

    }

    public void init(Context context, ResetContract.View view) {
        this.context = context;
        this.view = view;
        this.view.initView();
        loadModel = new ResetModelImpl();
    }

    @Override
    public void reset(String phone, String code, String password) {
        if (TextUtils.isEmpty(phone)) {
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
            view.loading(3);
            loadModel.load(new OnLoadListener<String>() {
                @Override
                public void onSuccess(String s) {
                    view.success(3);
                }

                // Here code is the error code from the load, and it hides the verification code
                // parameter of reset.
                @Override
                public void onError(String code, String tip) {
                    view.error(3, tip);
                }

                @Override
                public void networkError() {
                    view.networkError(3);
                }
            }, phone, code, password);
        }
    }

}
