/*
 * Lets the user change their password: the three typed fields go unchanged to PasswordPresenter,
 * which answers through the PasswordContract.View callbacks. loading() opens a progress dialog
 * that networkError, error and success close, while showFailed only shows a toast. On success the
 * screen is left through onBackPressed.
 */
package com.global.tomorrow.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.presenter.PasswordPresenter;
import com.global.tomorrow.ui.contract.PasswordContract;
import com.global.tomorrow.utils.ToastUtil;

/*修改密码*/
public class UpdatePwdActivity extends BaseActivity implements PasswordContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_old)
    EditText etOld; //旧密码输入框
    @BindView(R.id.et_new)
    EditText etNew; //新密码输入框
    @BindView(R.id.et_confirm)
    EditText etConfirm; //确认密码输入框

    private Context context;
    private ProgressDialog dialog;
    /**
     * Created in onCreate with the application context rather than the activity.
     */
    private PasswordPresenter presenter; //修改密码Presenter


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);
        context = TomorrowApplication.getContext();
        presenter = new PasswordPresenter();
        presenter.init(context,this);
    }

    @Override
    public void initView() {
        setToolbar(toolbar,R.string.title_update_pwd);
        // The dialog cannot be closed by tapping outside, but setCancelable is not changed, so the
        // back key can still close it.
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCanceledOnTouchOutside(false);
    }

    //确认修改密码
    @OnClick(R.id.btn_ok)
    public void onClick() {
        // No checks are made here; empty or mismatching input is left for the presenter to report.
        presenter.updatePassword(etOld.getText().toString(),etNew.getText().toString(),etConfirm.getText().toString());
    }

    @Override
    public void loading() {
        dialog.show();
    }

    @Override
    public void networkError() {
        ToastUtil.showShortToast(context,context.getString(R.string.toast_network_error));
        dialog.dismiss();
    }

    @Override
    public void error(String msg) {
        ToastUtil.showShortToast(context,msg);
        dialog.dismiss();
    }

    @Override
    public void success(String msg) {
        // Success closes the dialog and the screen; the message is not shown.
        dialog.dismiss();
        onBackPressed();
    }

    @Override
    public void showFailed(String msg) {
        // Only shows a toast; the progress dialog is not dismissed here.
        ToastUtil.showShortToast(context,msg);
    }
}
