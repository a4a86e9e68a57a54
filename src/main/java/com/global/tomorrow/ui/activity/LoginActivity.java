package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.im.live.logic.TCLoginMgr;
import com.global.tomorrow.model.entity.MyProfile;
import com.global.tomorrow.presenter.LoginPresenter;
import com.global.tomorrow.presenter.ProfilePresenter;
import com.global.tomorrow.ui.contract.LoginContract;
import com.global.tomorrow.ui.contract.ProfileContract;
import com.global.tomorrow.utils.InputMethodUtil;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;

/**
 * 登录: 保存 token, 获取并保存个人信息, 登录 IM, 返回 RESULT_OK
 */
public class LoginActivity extends BaseActivity implements LoginContract.View, ProfileContract.View {

    Toolbar toolbar;
    EditText etEmail;
    EditText etPassword;

    private Context context;
    private LoginPresenter presenter;
    private ProfilePresenter profilePresenter;
    private ProgressDialog dialog;
    private boolean isInitView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        context = TomorrowApplication.getContext();
        presenter = new LoginPresenter();
        presenter.init(context, this);
        profilePresenter = new ProfilePresenter();
        profilePresenter.init(this);
    }

    @Override
    public void initView() {
        if (isInitView) return;
        isInitView = true;
        setToolbar(toolbar, R.string.title_login);
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCanceledOnTouchOutside(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                presenter.login(etEmail.getText().toString(), etPassword.getText().toString());
                break;
            case R.id.tv_register: //注册成功时已登录
                StartActivityUtil.start(this, RegisterActivity.class, 1);
                break;
            case R.id.tv_forget:
                StartActivityUtil.start(this, ResetActivity.class);
                break;
        }
    }

    @Override
    public void loading() {
        InputMethodUtil.hideInputMethod(this);
        dialog.show();
    }

    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        dialog.dismiss();
    }

    @Override
    public void error(String message) {
        ToastUtil.showShortToast(context, message);
        dialog.dismiss();
    }

    @Override
    public void showFailed(String message) {
        ToastUtil.showShortToast(context, message);
    }

    @Override
    public void success(String token) {
        PrefUtil.setToken(context, token);
        profilePresenter.start();
    }

    @Override
    public void show(MyProfile profile) {
        PrefJsonUtil.setProfile(context, profile);
        dialog.dismiss();
        done();
    }

    /** 登录 IM 后返回 */
    private void done() {
        TCLoginMgr.getInstance().init(context);
        TCLoginMgr.getInstance().login(context);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            done();
        }
    }
}
