/*
 * Edits or creates a delivery address. initView fills the form from an optional "address" extra.
 * The done menu item checks the required fields and hands them to AddrSavePresenter, which reports
 * back through the contract callbacks. Those callbacks drive one non-cancelable progress dialog:
 * loading shows it, and success, network error, error and showFailed dismiss it. On success the
 * screen closes with RESULT_OK; on failure it stays open with a toast so the input can be
 * corrected.
 */
package com.global.tomorrow.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.Address;
import com.global.tomorrow.presenter.AddrSavePresenter;
import com.global.tomorrow.ui.contract.AddrSaveContract;
import com.global.tomorrow.utils.ToastUtil;

/**
 * 新增/编辑收货地址。标题来自 "title"；编辑时 "address" 带原地址。保存成功返回 RESULT_OK
 */
public class AddressAddActivity extends BaseActivity implements AddrSaveContract.View {

    /**
     * Bound views are package-private so the AddressAddActivity_ViewBinding in the same package
     * can assign them directly.
     */
    Toolbar toolbar;
    EditText etName;
    EditText etPhone;
    EditText etCountry;
    EditText etAddress;
    CheckBox cbDefault;

    private Context context;
    private ProgressDialog dialog;
    private AddrSavePresenter presenter;
    /**
     * Null when adding. When editing, its id is passed as the last save argument; a new address
     * passes a null id there.
     */
    private Address.Bean address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        // Binding runs before the presenter gets this view, so the fields are already set by the
        // time any callback uses them.
        ButterKnife.bind(this);
        presenter = new AddrSavePresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        setToolbar(toolbar, getIntent().getStringExtra("title"));
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCancelable(false);
        address = getIntent().getParcelableExtra("address");
        if (address != null) {
            etName.setText(address.getUserName());
            etPhone.setText(address.getContactNo());
            etCountry.setText(address.getCountryCode());
            etAddress.setText(address.getAddress());
            // The default flag is the string "1"; any other value, including null, leaves the box
            // unchecked.
            cbDefault.setChecked("1".equals(address.getIsDefault()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_done) {
            // Name, phone and address are required, checked in that order, and only the first
            // missing one is reported; country may be empty. Returning false skips the save.
            if (TextUtils.isEmpty(etName.getText())) {
                ToastUtil.showShortToast(context, R.string.toast_name_null);
                return false;
            }
            if (TextUtils.isEmpty(etPhone.getText())) {
                ToastUtil.showShortToast(context, R.string.toast_phone_null);
                return false;
            }
            if (TextUtils.isEmpty(etAddress.getText())) {
                ToastUtil.showShortToast(context, R.string.toast_address_null);
                return false;
            }
            // The default flag goes out as "1" or "0", matching how initView reads it back.
            presenter.save(etName.getText().toString(), etPhone.getText().toString(), etAddress.getText().toString(),
                    etCountry.getText().toString(), cbDefault.isChecked() ? "1" : "0", address == null ? null : address.getId());
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void success(String ret) {
        dialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loading() {
        dialog.show();
    }

    @Override
    public void networkError() {
        dialog.dismiss();
        ToastUtil.showShortToast(context, R.string.toast_network_error);
    }

    @Override
    public void error(String msg) {
        dialog.dismiss();
        ToastUtil.showShortToast(context, msg);
    }

    /**
     * Failures from the presenter are handled the same way as errors: the dialog is dismissed and
     * the message is toasted.
     */
    @Override
    public void showFailed(String msg) {
        error(msg);
    }
}
