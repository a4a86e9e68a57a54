/*
 * Resets a forgotten password in two steps on one screen. Tapping tv_check asks CodePresenter to
 * send a code to the phone with type "2". Any other routed click sends the phone, code and new
 * password to ResetPresenter. Both presenters report through loading/error/success with an int
 * type: 1 is the code request and any other value is treated as the reset. A code request disables
 * tv_check; a reset shows a progress dialog and closes the screen on success.
 */
package com.global.tomorrow.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.presenter.CodePresenter;
import com.global.tomorrow.presenter.ResetPresenter;
import com.global.tomorrow.ui.contract.CodeContract;
import com.global.tomorrow.ui.contract.ResetContract;
import com.global.tomorrow.utils.InputMethodUtil;
import com.global.tomorrow.utils.ToastUtil;

/**
 * 忘记密码: 验证码发到手机号 (类型 "2"), 然后重设密码; type 1 为验证码按钮, 3 为重设
 */
public class ResetActivity extends BaseActivity implements CodeContract.View, ResetContract.View {

    Toolbar toolbar;
    EditText etPhone;
    EditText etCheck;
    TextView tvCheck;
    EditText etPassword;

    private Context context;
    private CodePresenter codePresenter;
    private ResetPresenter presenter;
    private ProgressDialog dialog;
    /**
     * initView returns early after its first run, so the dialog is created only once.
     */
    private boolean isInitView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);
        ButterKnife.bind(this);
        context = TomorrowApplication.getContext();
        codePresenter = new CodePresenter();
        codePresenter.init(context, this);
        presenter = new ResetPresenter();
        presenter.init(context, this);
    }

    @Override
    public void initView() {
        if (isInitView) return;
        isInitView = true;
        setToolbar(toolbar, R.string.title_reset);
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCanceledOnTouchOutside(false);
    }

    public void onClick(View v) {
        // Only tv_check and btn_ok are routed here by the binder, so every other click is the
        // reset button.
        if (v.getId() == R.id.tv_check) {
            codePresenter.getPhoneCode(etPhone.getText().toString(), "2");
        } else {
            // The fields are sent as typed; any checks on them are left to ResetPresenter.
            presenter.reset(etPhone.getText().toString(), etCheck.getText().toString(), etPassword.getText().toString());
        }
    }

    @Override
    public void loading(int type) {
        if (type == 1) {
            // Disabling the button blocks repeated code requests until error or success enables it
            // again.
            tvCheck.setEnabled(false);
        } else {
            // For the reset, the keyboard is hidden before the progress dialog covers the form.
            InputMethodUtil.hideInputMethod(this);
            dialog.show();
        }
    }

    @Override
    public void networkError(int type) {
        error(type, context.getString(R.string.toast_network_error));
    }

    @Override
    public void error(int type, String message) {
        // Whatever the type, the button is re-enabled and the dialog dismissed, so either step can
        // be tried again.
        ToastUtil.showShortToast(context, message);
        tvCheck.setEnabled(true);
        dialog.dismiss();
    }

    @Override
    public void success(int type) {
        if (type == 1) {
            ToastUtil.showShortToast(context, context.getString(R.string.toast_code_sent));
            // The button is enabled again as soon as the code is sent, with no waiting period.
            tvCheck.setEnabled(true);
        } else {
            ToastUtil.showShortToast(context, context.getString(R.string.toast_reset_succeed));
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public void showFailed(String message) {
        // Only shows a toast, leaving the button state and the dialog unchanged.
        ToastUtil.showShortToast(context, message);
    }
}
