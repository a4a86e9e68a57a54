/*
 * Shows the signed-in user's profile and edits it through five presenters that all call back into
 * this activity. The profile is first read from saved preferences in initView(). Each edit,
 * whether avatar, birthday or mobile, ends in profilePresenter.start(), whose show() saves and
 * redisplays the new profile. The avatar takes the longest path: picker result, upload,
 * success(id), avatar presenter, showIcon, reload. The uploading flag tells the shared
 * success(String) callback which request has finished. Logout signs out of the live login manager,
 * clears the token and the saved profile, and closes the screen.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.im.live.logic.TCLoginMgr;
import com.global.tomorrow.model.entity.MyProfile;
import com.global.tomorrow.presenter.AvatarPresenter;
import com.global.tomorrow.presenter.BirthdayPresenter;
import com.global.tomorrow.presenter.MobilePresenter;
import com.global.tomorrow.presenter.ProfilePresenter;
import com.global.tomorrow.presenter.UploadPresenter;
import com.global.tomorrow.ui.contract.AvatarContract;
import com.global.tomorrow.ui.contract.BirthdayContract;
import com.global.tomorrow.ui.contract.MobileContract;
import com.global.tomorrow.ui.contract.ProfileContract;
import com.global.tomorrow.ui.contract.UploadContract;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;

import java.util.Calendar;
import java.util.Collections;

/**
 * 个人资料: 头像 (相册选取, 上传, 提交附件 id), 生日, 手机号, 修改密码, 退出登录; 每次修改后重新读取资料
 */
public class ProfileActivity extends BaseActivity implements ProfileContract.View, UploadContract.View,
        AvatarContract.View, BirthdayContract.View, MobileContract.View {

    Toolbar toolbar;
    ImageView ivIcon;
    TextView tvName;
    TextView tvEmail;
    TextView tvBirthday;
    TextView tvMobile;

    /**
     * Application context, used for strings, toasts and image loading instead of the activity.
     */
    private Context context;
    private ProfilePresenter profilePresenter;
    private UploadPresenter uploadPresenter;
    private AvatarPresenter avatarPresenter;
    private BirthdayPresenter birthdayPresenter;
    private MobilePresenter mobilePresenter;
    private ProgressDialog dialog;
    /**
     * initView returns early after its first run, so the toolbar and dialog are set up only once.
     */
    private boolean isInitView = false;
    /** success(String) 同时是上传 (UploadContract) 与修改手机号 (MobileContract) 的回调 */
    private boolean uploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        context = TomorrowApplication.getContext();
        profilePresenter = new ProfilePresenter();
        profilePresenter.init(this);
        uploadPresenter = new UploadPresenter();
        uploadPresenter.init(this);
        avatarPresenter = new AvatarPresenter();
        avatarPresenter.init(this);
        birthdayPresenter = new BirthdayPresenter();
        birthdayPresenter.init(this);
        mobilePresenter = new MobilePresenter();
        // Only the mobile presenter is given the context as well as the view.
        mobilePresenter.init(context, this);
    }

    @Override
    public void initView() {
        if (isInitView) return;
        isInitView = true;
        setToolbar(toolbar, R.string.title_profile);
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCanceledOnTouchOutside(false);
        MyProfile profile = PrefJsonUtil.getProfile(context);
        // When nothing is saved, the rows stay empty until a presenter calls show().
        if (profile != null) showProfile(profile);
    }

    private void showProfile(MyProfile profile) {
        GlideUtil.load(context, this, Utils.getImagePath(profile.getHeadPortrait()), ivIcon);
        tvName.setText(context.getString(R.string.profile_name, profile.getRealName()));
        tvEmail.setText(context.getString(R.string.profile_email, profile.getEmail()));
        tvBirthday.setText(context.getString(R.string.profile_birthday, profile.getBirthday()));
        tvMobile.setText(context.getString(R.string.profile_mobile, profile.getMobilePhoneNo()));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_icon:
                // Request code 5 must match the check in onActivityResult. The picker chain
                // returns the chosen file under "path".
                StartActivityUtil.start(this, PictureFolderActivity.class, 5);
                break;
            case R.id.tv_birthday:
                // The picker opens at today's date, not at the stored birthday.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are 0-based, so a pick of year 1990, month 2, day 15
                        // is sent as "1990-03-15".
                        birthdayPresenter.done(String.format("%d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_mobile:
                final EditText etMobile = new EditText(this);
                etMobile.setInputType(InputType.TYPE_CLASS_PHONE);
                new AlertDialog.Builder(this).setTitle(R.string.hint_mobile).setView(etMobile)
                        .setNegativeButton(R.string.system_cancel, null)
                        .setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                // The number is passed as typed. MobileContract's success(String)
                                // then reloads the profile.
                                mobilePresenter.done(etMobile.getText().toString());
                            }
                        }).show();
                break;
            case R.id.tv_password:
                StartActivityUtil.start(this, UpdatePwdActivity.class);
                break;
            case R.id.btn_logout:
                TCLoginMgr.getInstance().logout();
                // The token is cleared with an empty string and the saved profile with null.
                PrefUtil.setToken(context, "");
                PrefJsonUtil.setProfile(context, null);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is checked for null because a cancelled or empty result carries no intent.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {
            // Set before the upload starts, so the success(String) callback that follows is
            // handled as an upload.
            uploading = true;
            uploadPresenter.upload(Collections.singletonList(data.getStringExtra("path")));
        }
    }

    @Override
    public void success(String ret) {
        // The same callback serves two contracts. When an upload is pending, ret is handed to the
        // avatar presenter as the new avatar value. Otherwise the mobile change has finished and
        // the profile is reloaded.
        if (uploading) {
            uploading = false;
            avatarPresenter.done(ret);
        } else {
            profilePresenter.start();
        }
    }

    @Override
    public void showIcon(String avatar) {
        profilePresenter.start();
    }

    @Override
    public void showBirthday(String birthday) {
        profilePresenter.start();
    }

    @Override
    public void show(MyProfile profile) {
        // Saving the profile first means the next initView() shows these values right away.
        PrefJsonUtil.setProfile(context, profile);
        showProfile(profile);
        dialog.dismiss();
    }

    @Override
    public void loading() {
        dialog.show();
    }

    @Override
    public void networkError() {
        error(context.getString(R.string.toast_network_error));
    }

    @Override
    public void error(String message) {
        // Clearing the flag here keeps a later mobile success from being read as an upload result
        // after a failed upload.
        uploading = false;
        ToastUtil.showShortToast(context, message);
        dialog.dismiss();
    }

    @Override
    public void showFailed(String message) {
        // Only shows a toast; the loading dialog is not dismissed here.
        ToastUtil.showShortToast(context, message);
    }
}
