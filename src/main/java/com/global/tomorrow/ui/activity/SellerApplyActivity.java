/*
 * Lets a user create or edit a seller application. It fills the form from an optional "seller"
 * intent extra and collects a logo, a qualification picture and a certificate picture from the
 * camera or a gallery screen. It then submits everything through SellerApplyPresenter. On commit,
 * pictures picked locally are uploaded one at a time through UploadPresenter. Each success
 * callback either starts the next upload or calls presenter.done, with the source and count fields
 * carrying the chain's state between callbacks.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.MySeller;
import com.global.tomorrow.presenter.SellerApplyPresenter;
import com.global.tomorrow.presenter.UploadPresenter;
import com.global.tomorrow.ui.contract.SellerApplyContract;
import com.global.tomorrow.ui.contract.UploadContract;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.PictureUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * Implements both presenter view contracts; the callbacks that end a request dismiss the one
 * shared progress dialog, and problems are reported as short toasts.
 */
public class SellerApplyActivity extends BaseActivity implements UploadContract.View, SellerApplyContract.View {

    /**
     * Slot codes. In selectPicture and showAll, TYPE_ICON is the logo, TYPE_FILE the qualification
     * and TYPE_ID the certificate. As source values 1 to 3 they instead mark which single picture
     * is being uploaded: the qualification, the certificate and the logo respectively.
     */
    private static final int TYPE_ICON = 1;
    private static final int TYPE_FILE = 2;
    private static final int TYPE_ID = 3;
    private Activity activity;
    private Context context;
    Toolbar toolbar;
    ImageView ivLogo;
    EditText etName;
    EditText etIntro;
    EditText etMobile;
    TextView tvType;
    ImageView ivFile;
    TextView tvCurrency;
    ImageView ivId;

    /**
     * Local file paths picked in this session; an empty or null path means that picture was not
     * changed, and its stored id is reused.
     */
    private String logoPath;
    private String certificatePath;
    private String qualificationPath;
    /**
     * Server ids of the three pictures, taken from the seller extra and overwritten as uploads
     * succeed; these are what presenter.done receives.
     */
    private String logoId;
    private String certificateId;
    private String qualificationId;

    private String currency;
    /**
     * One-based index into sellerTypeArray: picking item 0 stores 1, and a stored type of "3"
     * displays sellerTypeArray[2].
     */
    private int sellerType;

    private ProgressDialog dialog;
    private UploadPresenter uploadPresenter;
    private SellerApplyPresenter presenter;

    private String[] sellerTypeArray;
    /**
     * Slot chosen by the last selectPicture call; showAll reads it to pick the camera request
     * code.
     */
    private int type = TYPE_ICON;
    // Which combination of pictures is being uploaded, and how many uploads have finished
    private int source;
    /**
     * Reset to 0 before each upload chain and incremented in success, so 1 means the first picture
     * of a chain has just finished.
     */
    private int count = 0;

    private boolean isInitView = false;
    private MySeller mySeller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_apply);
        ButterKnife.bind(this);
        // The application context is used for strings and toasts, while dialogs and Glide get the
        // activity itself.
        context = TomorrowApplication.getContext();
        activity = this;
        uploadPresenter = new UploadPresenter();
        uploadPresenter.init(this);
        presenter = new SellerApplyPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        // Guard so the dialog, the type array and the prefilled fields are set up at most once,
        // however often initView is called.
        if (isInitView) return;
        isInitView = true;
        setToolbar(toolbar, R.string.title_seller_apply);
        sellerTypeArray = getResources().getStringArray(R.array.seller_type);
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCanceledOnTouchOutside(false);

        // Without a seller extra this is a new application: the form stays empty, and all three
        // pictures become mandatory on commit.
        mySeller = getIntent().getParcelableExtra("seller");
        if (mySeller == null) return;
        logoId = mySeller.getShopLogo();
        qualificationId = mySeller.getQualifications();
        certificateId = mySeller.getCertificatePhotos();
        // The stored type is a decimal string; Integer.valueOf throws NumberFormatException for
        // anything else.
        sellerType = Integer.valueOf(mySeller.getSellerType());
        currency = mySeller.getCurrency();

        // Existing pictures are shown from their server ids, and the path fields stay empty, so
        // commit keeps these ids unless the user picks replacements.
        GlideUtil.load(activity, Utils.getImagePath(logoId), ivLogo);
        GlideUtil.load(activity, Utils.getImagePath(certificateId), ivId);
        GlideUtil.load(activity, Utils.getImagePath(qualificationId), ivFile);
        etName.setText(mySeller.getName());
        etIntro.setText(mySeller.getIntroduce());
        etMobile.setText(mySeller.getContactNo());
        tvType.setText(sellerTypeArray[sellerType - 1]);
        // The stored currency code is turned into a display name through DBManager.
        tvCurrency.setText(DBManager.getCurrencyName(context, mySeller.getCurrency()));
    }


    @Override
    public void done(String message) {
        dialog.dismiss();
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void loading() {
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
    public void success(String id) {
        count++;
        switch (source) {
            // Single uploads: the id fills the qualification slot for TYPE_ICON, the certificate
            // slot for TYPE_FILE and the logo slot for TYPE_ID, matching what commit uploaded.
            case TYPE_ICON:
                presenter.done(logoId, etName.getText().toString(), etIntro.getText().toString(), etMobile.getText().toString(), String.valueOf(sellerType), id, certificateId, String.valueOf(currency), mySeller.getId());
                break;
            case TYPE_FILE:
                presenter.done(logoId, etName.getText().toString(), etIntro.getText().toString(), etMobile.getText().toString(), String.valueOf(sellerType), qualificationId, id, String.valueOf(currency), mySeller.getId());
                break;
            case TYPE_ID:
                presenter.done(id, etName.getText().toString(), etIntro.getText().toString(), etMobile.getText().toString(), String.valueOf(sellerType), qualificationId, certificateId, String.valueOf(currency), mySeller.getId());
                break;
            // Logo then qualification: the first success stores the logo id and uploads the
            // qualification, and the second submits with the qualification id.
            case 4:
                if (count == 1) {
                    logoId = id;
                    List<String> paths = new ArrayList<>();
                    paths.add(qualificationPath);
                    uploadPresenter.upload(paths);
                } else {
                    presenter.done(logoId, etName.getText().toString(), etIntro.getText().toString(), etMobile.getText().toString(), String.valueOf(sellerType), id, certificateId, String.valueOf(currency), mySeller.getId());
                }
                break;
            // Logo then certificate: count 1 stores logoId and uploads the certificate, and count
            // 2 submits with it.
            case 5:
                if (count == 1) {
                    logoId = id;
                    List<String> paths = new ArrayList<>();
                    paths.add(certificatePath);
                    uploadPresenter.upload(paths);
                } else {
                    presenter.done(logoId, etName.getText().toString(), etIntro.getText().toString(), etMobile.getText().toString(), String.valueOf(sellerType), qualificationId, id, String.valueOf(currency), mySeller.getId());
                }
                break;
            // Qualification then certificate: count 1 stores qualificationId, and count 2 submits
            // with the certificate id.
            case 6:
                if (count == 1) {
                    qualificationId = id;
                    List<String> paths = new ArrayList<>();
                    paths.add(certificatePath);
                    uploadPresenter.upload(paths);
                } else {
                    presenter.done(logoId, etName.getText().toString(), etIntro.getText().toString(), etMobile.getText().toString(), String.valueOf(sellerType), qualificationId, id, String.valueOf(currency), mySeller.getId());
                }
                break;
            // Source 0 chains all three pictures. Count 1 stores logoId and uploads the
            // qualification, count 2 stores qualificationId and uploads the certificate, and count
            // 3 submits with the certificate id.
            default:
                if (count == 1) {
                    logoId = id;
                    List<String> paths = new ArrayList<>();
                    paths.add(qualificationPath);
                    uploadPresenter.upload(paths);
                } else if (count == 2) {
                    qualificationId = id;
                    List<String> paths = new ArrayList<>();
                    paths.add(certificatePath);
                    uploadPresenter.upload(paths);
                } else {
                    // A new application reaches commit only with all three paths set, which always
                    // selects source 0, so this is the only branch that allows a null seller.
                    presenter.done(logoId, etName.getText().toString(), etIntro.getText().toString(), etMobile.getText().toString(), String.valueOf(sellerType), qualificationId, id, String.valueOf(currency), mySeller == null ? null : mySeller.getId());
                }
                break;
        }
    }

    @Override
    public void showFailed(String message) {
        ToastUtil.showShortToast(context, message);
    }

    @Override
    public void error(String code, String message) {
        ToastUtil.showShortToast(context, message);
        dialog.dismiss();
    }

    /**
     * Called by the view binding for the five rows and the commit button. The picture rows pass
     * their slot's gallery request code: 5, 9 or 13.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_logo:
                selectPicture(TYPE_ICON, 5);
                break;
            case R.id.rl_type:
                new AlertDialog.Builder(activity)
                        .setItems(sellerTypeArray, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                sellerType = which + 1;
                                tvType.setText(sellerTypeArray[which]);
                            }
                        })
                        .create().show();
                break;
            case R.id.rl_qualification:
                selectPicture(TYPE_FILE, 9);
                break;
            case R.id.rl_currency:
                // The currency screen answers with request code 11, carrying "code" and "name"
                // extras.
                StartActivityUtil.start(activity, CurrencyActivity.class, 11);
                break;
            case R.id.rl_certificate:
                selectPicture(TYPE_ID, 13);
                break;
            case R.id.commit:
                // Checks run in form order and stop at the first failure with its toast. The
                // picture checks apply only to new applications, which have no stored ids.
                if (mySeller == null && TextUtils.isEmpty(logoPath)) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_logo_null));
                    return;
                }
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_shop_name_null));
                    return;
                }
                if (TextUtils.isEmpty(etIntro.getText())) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_shop_intro_null));
                    return;
                }
                if (TextUtils.isEmpty(etMobile.getText())) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_shop_mobile_null));
                    return;
                }
                if (TextUtils.isEmpty(tvType.getText())) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_shop_type_null));
                    return;
                }
                if (TextUtils.isEmpty(tvCurrency.getText())) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_shop_currency_null));
                    return;
                }
                if (mySeller == null && TextUtils.isEmpty(certificatePath)) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_shop_id_null));
                    return;
                }

                if (mySeller == null && TextUtils.isEmpty(qualificationPath)) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_shop_file_null));
                    return;
                }
                // Editing without new pictures skips uploading entirely. This state needs an
                // existing seller, because the checks above reject a new one without paths.
                if (TextUtils.isEmpty(logoPath) && TextUtils.isEmpty(certificatePath) && TextUtils.isEmpty(qualificationPath)) {
                    presenter.done(logoId, etName.getText().toString(), etIntro.getText().toString(), etMobile.getText().toString(), String.valueOf(sellerType), qualificationId, certificateId, String.valueOf(currency), mySeller.getId());
                    return;
                }

                // Each branch picks the first picture to upload and a source code that tells
                // success what follows; every upload call carries exactly one path.
                count = 0;
                if (TextUtils.isEmpty(logoPath) && TextUtils.isEmpty(certificatePath)) {
                    source = TYPE_ICON;
                    List<String> paths = new ArrayList<>();
                    paths.add(qualificationPath);
                    uploadPresenter.upload(paths);
                } else if (TextUtils.isEmpty(logoPath) && TextUtils.isEmpty(qualificationPath)) {
                    source = TYPE_FILE;
                    List<String> paths = new ArrayList<>();
                    paths.add(certificatePath);
                    uploadPresenter.upload(paths);
                } else if (TextUtils.isEmpty(certificatePath) && TextUtils.isEmpty(qualificationPath)) {
                    source = TYPE_ID;
                    List<String> paths = new ArrayList<>();
                    paths.add(logoPath);
                    uploadPresenter.upload(paths);
                } else if (TextUtils.isEmpty(certificatePath)) {
                    source = 4;
                    List<String> paths = new ArrayList<>();
                    paths.add(logoPath);
                    uploadPresenter.upload(paths);
                } else if (TextUtils.isEmpty(qualificationPath)) {
                    source = 5;
                    List<String> paths = new ArrayList<>();
                    paths.add(logoPath);
                    uploadPresenter.upload(paths);
                } else if (TextUtils.isEmpty(logoPath)) {
                    source = 6;
                    List<String> paths = new ArrayList<>();
                    paths.add(qualificationPath);
                    uploadPresenter.upload(paths);
                } else {
                    source = 0;
                    List<String> paths = new ArrayList<>();
                    paths.add(logoPath);
                    uploadPresenter.upload(paths);
                }
                break;
        }
    }

    /**
     * Records the slot in type before showing the camera-or-gallery chooser. Item 0 goes to the
     * camera through the permission dispatcher, and any other item opens PictureFolderActivity
     * with the given request code.
     */
    private void selectPicture(final int type, final int requestCode) {
        this.type = type;
        new AlertDialog.Builder(activity)
                .setItems(getResources().getStringArray(R.array.picture_type), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            SellerApplyActivityPermissionsDispatcher.showAllWithCheck(SellerApplyActivity.this);
                        } else {
                            StartActivityUtil.start(activity, PictureFolderActivity.class, requestCode);
                        }
                    }
                })
                .create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results are ignored. Camera codes 4, 8 and 12 compress the shared
        // PictureUtil.currentPhotoPath and keep the path it returns. Gallery codes 5, 9 and 13
        // take the "path" extra.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 4:
                logoPath = PictureUtil.compressPicture(PictureUtil.currentPhotoPath);
                ivLogo.setImageURI(Uri.parse(ContentResolver.SCHEME_FILE + "://" + logoPath));
                break;
            case 5:
                // A gallery result without data returns early, which also skips the super call
                // below.
                if (data == null) return;
                logoPath = data.getStringExtra("path");
                ivLogo.setImageURI(Uri.parse(ContentResolver.SCHEME_FILE + "://" + logoPath));
                break;
            case 8:
                qualificationPath = PictureUtil.compressPicture(PictureUtil.currentPhotoPath);
                ivFile.setImageURI(Uri.parse(ContentResolver.SCHEME_FILE + "://" + qualificationPath));
                break;
            case 9:
                if (data == null) return;
                qualificationPath = data.getStringExtra("path");
                ivFile.setImageURI(Uri.parse(ContentResolver.SCHEME_FILE + "://" + qualificationPath));
                break;
            case 11:
                currency = data.getStringExtra("code");
                tvCurrency.setText(data.getStringExtra("name"));
                break;
            case 12:
                certificatePath = PictureUtil.compressPicture(PictureUtil.currentPhotoPath);
                ivId.setImageURI(Uri.parse(ContentResolver.SCHEME_FILE + "://" + certificatePath));
                break;
            case 13:
                if (data == null) return;
                certificatePath = data.getStringExtra("path");
                ivId.setImageURI(Uri.parse(ContentResolver.SCHEME_FILE + "://" + certificatePath));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which calls showAll once both permissions are
        // granted.
        SellerApplyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs only with the permissions granted. It maps type to a camera request code, TYPE_ICON to
     * 4, TYPE_FILE to 8 and anything else to 12, each one below the gallery code for the same
     * slot.
     */
    void showAll() {
        Utils.takePhoto(activity, type == TYPE_ICON ? 4 : type == TYPE_FILE ? 8 : 12);
    }

    /**
     * Goes straight to the system permission prompt without showing any explanation first.
     */
    void showRationaleForAnyOne(final PermissionRequest request) {
        request.proceed();
    }

    /**
     * Reached when the permissions are denied and the system will not show a rationale, so the
     * user only gets a toast.
     */
    void onAnyOneNeverAskAgain() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_permission_deny));
    }
}
