/*
 * Registers a new account and then signs straight in. Tapping the code link asks CodePresenter for
 * an email code and, on success(1), starts a 60-second countdown on that link. Tapping OK sends
 * the form to RegisterPresenter; success with any other type logs in with the same email and
 * password through LoginPresenter, whose success stores the token and starts ProfilePresenter, and
 * show stores the profile, returns RESULT_OK and closes. The typed callbacks use type 1 for the
 * code link and any other type for the shared progress dialog, while the untyped ones serve the
 * login steps. A country picked in RadioActivity sets position, which selects the country code
 * sent with the form.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.MyProfile;
import com.global.tomorrow.presenter.CodePresenter;
import com.global.tomorrow.presenter.LoginPresenter;
import com.global.tomorrow.presenter.ProfilePresenter;
import com.global.tomorrow.presenter.RegisterPresenter;
import com.global.tomorrow.ui.contract.CodeContract;
import com.global.tomorrow.ui.contract.LoginContract;
import com.global.tomorrow.ui.contract.ProfileContract;
import com.global.tomorrow.ui.contract.RegisterContract;
import com.global.tomorrow.utils.InputMethodUtil;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;

public class RegisterActivity extends BaseActivity implements CodeContract.View, RegisterContract.View, LoginContract.View, ProfileContract.View {

    @BindView(R.id.tv_country)
    TextView tvCountry;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_id)
    EditText etId;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_check)
    EditText etCheck;

    @BindView(R.id.tv_check)
    TextView tvCheck;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.btn_ok)
    Button btnOk;

    private Context context;
    private Activity activity;

    private CodePresenter codePresenter;
    private RegisterPresenter registerPresenter;
    private LoginPresenter presenter;
    private ProfilePresenter profilePresenter;

    /**
     * Index into R.array.country_code for the chosen country; 0, the first entry, until a pick
     * returns with request code 3.
     */
    private int position = 0;
    /**
     * isInitView makes initView run its setup only once; isCheck mirrors the agreement checkbox
     * and is passed to register.
     */
    private boolean isInitView = false, isCheck = false;
    /**
     * One progress dialog covers the register, login and profile steps and is dismissed on their
     * errors or at the end.
     */
    private ProgressDialog dialog;
    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        //注入View
        ButterKnife.bind(this);
        //控制层
        context = TomorrowApplication.getContext();
        activity = this;
        codePresenter = new CodePresenter();
        codePresenter.init(context, this);
        registerPresenter = new RegisterPresenter();
        registerPresenter.init(context, this);
        presenter = new LoginPresenter();
        presenter.init(context, this);
        profilePresenter = new ProfilePresenter();
        profilePresenter.init(this);
    }

    @Override
    public void initView() {
        // Returns at once on any later call, so the dialog and the checkbox listener are created
        // only once.
        if (isInitView) return;
        isInitView = true;
        //初始化获取验证码TV
        tvCheck.setEnabled(true);
        tvCheck.setText(context.getString(R.string.login_get_check));
        tvCheck.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
        //对话框
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCanceledOnTouchOutside(false);
        //同意
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }
        });

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_country, R.id.tv_check, R.id.btn_ok, R.id.tv_office, R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_country:
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.title_select_country));
                bundle.putStringArray("list", getResources().getStringArray(R.array.country));
                // Request code 3 is the one onActivityResult reads the chosen country from.
                StartActivityUtil.start(activity, RadioActivity.class, bundle, 3);
                break;
            case R.id.tv_check://验证码
                codePresenter.getEmailCode(etEmail.getText().toString(), "1");
                break;
            case R.id.btn_ok://注册
                // position, as returned by the country picker, indexes country_code; with no pick
                // the first code is sent.
                registerPresenter.register(etName.getText().toString(),
                        getResources().getStringArray(R.array.country_code)[position],
                        position,
                        etId.getText().toString(),
                        etEmail.getText().toString(),
                        etId.getText().toString(),
                        etCheck.getText().toString(),
                        etPassword.getText().toString(),
                        isCheck);
                break;
            case R.id.tv_office://用户协议
                Bundle extras = new Bundle();
                extras.putInt("type", 1);
                StartActivityUtil.start(this, AgreementActivity.class, extras);
                break;
            case R.id.tv_login://返回登录
                onBackPressed();
                break;
        }
    }

    /**
     * 加载中
     */
    @Override
    public void loading(int type) {
        // Type 1 drives the code button. Any other value uses the progress dialog.
        if (type == 1) {
            // The link is disabled while the code request runs so repeated taps don't send more
            // requests.
            tvCheck.setEnabled(false);
            tvCheck.setText(context.getString(R.string.login_get_check));
            tvCheck.setTextColor(ContextCompat.getColor(context, R.color.font_second_color));
        } else {
            // The keyboard is hidden before the dialog so it doesn't cover the dialog.
            InputMethodUtil.hideInputMethod(activity);
            dialog.show();
        }
    }

    /**
     * 网络错误
     */
    @Override
    public void networkError(int type) {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        // On failure the code link is enabled again so the user can retry; other types just close
        // the dialog.
        if (type == 1) {
            tvCheck.setEnabled(true);
            tvCheck.setText(context.getString(R.string.login_get_check));
            tvCheck.setTextColor(ContextCompat.getColor(context, R.color.font_second_color));
        } else {
            dialog.dismiss();
        }
    }

    /**
     * 加载错误
     */
    @Override
    public void error(int type, String message) {
        ToastUtil.showShortToast(context, message);
        // Same recovery as networkError(int), with the server's message in the toast.
        if (type == 1) {
            tvCheck.setEnabled(true);
            tvCheck.setText(context.getString(R.string.login_get_check));
            tvCheck.setTextColor(ContextCompat.getColor(context, R.color.font_second_color));
        } else {
            dialog.dismiss();
        }
    }

    /**
     * 展示
     */
    @Override
    public void success(int type) {
        if (type == 1) {
            // 60000 ms with 1000 ms ticks; each tick shows whole seconds left, e.g. 42500 ms shows
            // 42, and onFinish restores the link.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCheck.setEnabled(false);
                    tvCheck.setText(context.getString(R.string.login_get_check_count_timer, (millisUntilFinished / 1000)));
                    tvCheck.setTextColor(ContextCompat.getColor(context, R.color.font_second_color));
                }

                @Override
                public void onFinish() {
                    tvCheck.setEnabled(true);
                    tvCheck.setText(context.getString(R.string.login_get_check));
                    tvCheck.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
                }
            }.start();
        } else {
            // Any type other than 1 leads into login with the email and password entered on this
            // form.
            presenter.login(etEmail.getText().toString(), etPassword.getText().toString());
        }
    }

    /**
     * 登录回调接口
     */
    @Override
    public void loading() {
        // Login-contract callbacks reuse the same dialog as the typed ones.
        InputMethodUtil.hideInputMethod(activity);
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
    public void success(String token) {
        // The token is saved before the profile request starts.
        PrefUtil.setToken(context, token);
        //获取用户信息
        profilePresenter.start();
    }

    @Override
    public void show(MyProfile model) {
        // Last step of the chain: the profile is saved, then the caller gets RESULT_OK and this
        // screen closes.
        PrefJsonUtil.setProfile(context, model);
        dialog.dismiss();
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @Override
    public void showFailed(String message) {
        // Shows a toast only; unlike error(String), it does not dismiss the dialog.
        ToastUtil.showShortToast(context, message);
    }

    @Override
    protected void onDestroy() {
        // The code countdown stops with the screen.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results and results without data return before the super call.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        if (requestCode == 3) {
            // The picker returns the chosen text under "radio" and its index under "position",
            // which defaults to 0 when absent.
            tvCountry.setText(data.getStringExtra("radio"));
            position = data.getIntExtra("position", 0);
            tvCountry.setTextColor(ContextCompat.getColor(context, R.color.font_black_color));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
