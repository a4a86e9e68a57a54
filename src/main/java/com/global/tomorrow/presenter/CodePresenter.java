package com.global.tomorrow.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.R;
import com.global.tomorrow.model.CodeLoadModel;
import com.global.tomorrow.model.impl.CodeModelImpl;
import com.global.tomorrow.ui.contract.CodeContract;
import com.global.tomorrow.utils.Utils;

/**
 * 获取验证码: 邮箱或手机号都经 CodeModelImpl 发送 (参数 phone); 回调的 type 固定为 1 (验证码按钮)
 */
public class CodePresenter implements CodeContract.Presenter {

    private Context context;
    private CodeContract.View view;
    private CodeLoadModel loadModel;

    @Override
    public void start() {

    }

    public void init(Context context, CodeContract.View view) {
        this.context = context;
        this.view = view;
        this.view.initView();
        loadModel = new CodeModelImpl();
    }

    @Override
    public void getEmailCode(String email, String type) {
        if (TextUtils.isEmpty(email)) {
            view.showFailed(context.getString(R.string.toast_email_null));
        } else if (!Utils.isEmailValid(email)) {
            view.showFailed(context.getString(R.string.toast_email_error));
        } else {
            send(email, type);
        }
    }

    @Override
    public void getPhoneCode(String mobile, String type) {
        if (TextUtils.isEmpty(mobile)) {
            view.showFailed(context.getString(R.string.toast_phone_null));
        } else if (!Utils.isPhoneValid(mobile)) {
            view.showFailed(context.getString(R.string.toast_phone_error));
        } else {
            send(mobile, type);
        }
    }

    private void send(String account, String type) {
        view.loading(1);
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String s) {
                view.success(1);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(1, tip);
            }

            @Override
            public void networkError() {
                view.networkError(1);
            }
        }, account, type);
    }
}
