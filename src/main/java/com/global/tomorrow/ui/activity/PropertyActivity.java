/*
 * Edits one Property for the caller: a picture, a price and a list of PropertyUnit key/value rows,
 * returned in the "property" result extra. A Property passed in under the same extra pre-fills the
 * screen. The picture comes from the folder picker or the camera and is uploaded through
 * UploadPresenter, and the uploaded path is kept in picture. The UploadContract callbacks hide the
 * progress dialog and then either show the picture or reset isDefault. Rows are added by launching
 * PropertyUnitActivity and are appended in onActivityResult. isDefault decides whether tapping the
 * picture picks a new one or opens the preview, and isEdit decides whether back deletes an
 * uploaded picture.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.Property;
import com.global.tomorrow.model.entity.PropertyUnit;
import com.global.tomorrow.presenter.FileDelPresenter;
import com.global.tomorrow.presenter.UploadPresenter;
import com.global.tomorrow.ui.adapter.PropertyUnitAdapter;
import com.global.tomorrow.ui.contract.FileDelContract;
import com.global.tomorrow.ui.contract.UploadContract;
import com.global.tomorrow.utils.ActivityTransitionUtil;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.PictureUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.CustomerEditText;
import com.global.tomorrow.widget.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class PropertyActivity extends BaseActivity implements UploadContract.View, FileDelContract.View,
        PropertyUnitAdapter.OnClickListener, CustomerEditText.CustomerTextWatcher {
    /**
     * ButterKnife.bind fills these through PropertyActivity_ViewBinding, so they must stay
     * non-private, and they are null until onCreate binds them.
     */
    Toolbar toolbar;
    ImageView ivProperty;
    CustomerEditText etPrice;
    RecyclerView recyclerView;

    private Context context;
    private Activity activity;
    private PropertyUnitAdapter adapter;
    private ProgressDialog dialog;
    private UploadPresenter presenter;
    /**
     * True while ivProperty shows the add placeholder. It is set false before an upload starts, so
     * a tap during the upload opens the preview. networkError, error and showFailed set it back to
     * true.
     */
    private boolean isDefault = true;
    /**
     * Set only when a Property arrives in the intent, and cleared when its picture is removed. It
     * keeps the back press from deleting a picture that belongs to that existing property.
     */
    private boolean isEdit = false;
    /**
     * Server path of the current picture, set by success or from the incoming Property. Null or
     * empty means no picture, and both onOptionsItemSelected and onBackPressed test for that.
     */
    private String picture;
    /**
     * Shared with PropertyUnitAdapter, so every change here has to be followed by a notify call on
     * adapter.
     */
    private List<PropertyUnit> list = new ArrayList<>();
    private boolean isInitView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property);
        ButterKnife.bind(this);
        // The presenter keeps this view after init, and its results come back through loading,
        // success, error, networkError and showFailed.
        presenter = new UploadPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        // Makes initView run only once, so a second call does not rebind the adapter or add the
        // incoming rows to list again.
        if (isInitView) return;
        isInitView = true;
        // The application context is used for strings and toasts, and activity is kept for Glide
        // and for starting activities.
        context = TomorrowApplication.getContext();
        activity = this;
        setToolbar(toolbar, R.string.title_goods_property);
        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(this);
        manager.setScrollEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PropertyUnitAdapter(context, list);
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);

        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCanceledOnTouchOutside(false);
        etPrice.addTextChangedListener(this);

        // Edit mode: the passed Property fills the picture, rows and price. Setting isDefault
        // false makes a tap open the preview instead of the picker. Example: a price of 12.5 shows
        // as "12.5".
        Property p = getIntent().getParcelableExtra("property");
        if (p != null) {
            isDefault = false;
            isEdit = true;
            picture = p.getPicture();
            GlideUtil.load(activity, Utils.getImagePath(picture), ivProperty);
            list.addAll(p.getDetailList());
            adapter.notifyDataSetChanged();
            etPrice.setText(String.valueOf(p.getPrice()));
        }
    }

    @Override
    public void loading() {
        dialog.show();
    }

    @Override
    public void networkError() {
        // Each failure callback hides the dialog and sets isDefault back, so the next tap on the
        // picture picks a picture again instead of previewing.
        dialog.dismiss();
        isDefault = true;
        ToastUtil.showShortToast(context, R.string.toast_network_error);
    }

    @Override
    public void error(String message) {
        dialog.dismiss();
        isDefault = true;
        ToastUtil.showShortToast(context, message);
    }

    @Override
    public void success(String path) {
        dialog.dismiss();
        // Stores the uploaded path returned by the presenter and shows it through
        // Utils.getImagePath. isDefault stays false from onActivityResult.
        picture = path;
        GlideUtil.load(activity, Utils.getImagePath(path), ivProperty);
    }

    @Override
    public void showFailed(String message) {
        dialog.dismiss();
        isDefault = true;
        ToastUtil.showShortToast(context, message);
    }

    @Override
    public void onDelete(int position) {
        // Row removal requested by PropertyUnitAdapter, which drops the row at position from the
        // shared list.
        adapter.notifyItemRemoved(position);
        list.remove(position);
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Click target for iv_property and btn_add, wired in PropertyActivity_ViewBinding. The request
     * codes here must match the cases in onActivityResult: 16 for a picked picture, 19 for the
     * preview and 21 for a new row.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_property:
                // With no picture yet, the user chooses a source. Otherwise the current path goes
                // to PictureReviewActivity under "path".
                if (isDefault) {
                    selectPicture(16);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("path", picture);
                    StartActivityUtil.start(activity, PictureReviewActivity.class, bundle, 19);
                }
                break;
            case R.id.btn_add:
                StartActivityUtil.start(activity, PropertyUnitActivity.class, 21);
                break;
        }
    }

    @Override
    public void onTextChanged(CustomerEditText customerEditText, CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CustomerEditText customerEditText, CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(CustomerEditText customerEditText, Editable editable) {

    }

    /**
     * Item 0 takes a photo after the camera and storage permission check. Any other item opens the
     * folder picker with request code `requestCode`.
     */
    private void selectPicture(final int requestCode) {
        new AlertDialog.Builder(activity)
                .setItems(getResources().getStringArray(R.array.picture_type), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        dialog.dismiss();
                        if (index == 0) {
                            // The camera path goes through the permissions dispatcher, which calls
                            // showAll once CAMERA and WRITE_EXTERNAL_STORAGE are granted.
                            PropertyActivityPermissionsDispatcher.showAllWithCheck(PropertyActivity.this);
                        } else {
                            StartActivityUtil.start(activity, PictureFolderActivity.class, requestCode);
                        }
                    }
                }).create().show();
    }

    @Override
    public void onBackPressed() {
        // A picture uploaded on this screen and not kept is passed to
        // FileDelPresenter.deleteDirect on the way out. After the preview removes a picture,
        // picture is null and nothing is deleted.
        if (!isEdit) {
            if (!TextUtils.isEmpty(picture)) {
                FileDelPresenter presenter = new FileDelPresenter();
                presenter.init();
                presenter.deleteDirect(picture);
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A picture is required only when at least one row exists. Example: no rows, no picture
        // and a price of "3" passes, while one row with no picture shows
        // toast_property_picture_null. Returning true consumes the click and keeps the screen
        // open.
        if (list.size() > 0 && TextUtils.isEmpty(picture)) {
            ToastUtil.showShortToast(context, R.string.toast_property_picture_null);
            return true;
        }
        // The price must be non-empty and not just "." before Double.valueOf parses it. Example:
        // "12." gives 12.0.
        if (TextUtils.isEmpty(etPrice.getText()) || ".".contentEquals(etPrice.getText())) {
            ToastUtil.showShortToast(context, R.string.toast_property_price_null);
            return true;
        }
        Property property = new Property();
        property.setId("");
        property.setPicture(picture);
        property.setPrice(Double.valueOf(etPrice.getText().toString()));
        property.setDetailList(list);

        Intent intent = new Intent();
        intent.putExtra("property", property);
        // Uses the same "property" key that initView reads for an incoming Property.
        setResult(RESULT_OK, intent);
        finish();
        ActivityTransitionUtil.finishActivityTransition(this);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled results return before any case runs and before super.onActivityResult is
        // called.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // The folder picker returns the chosen file in "path", which is wrapped in a one-item
            // list and uploaded. The local list shadows the field, which is why case 21 writes
            // this.list.
            case 16: //相册
                if (intent == null) return;
                isDefault = false;
                List<String> list = new ArrayList<>();
                list.add(intent.getStringExtra("path"));
                presenter.upload(list);
                break;
            // Code 15 is the one passed to Utils.takePhoto in showAll. No extra is read: the photo
            // at the static PictureUtil.currentPhotoPath is compressed, and the path returned by
            // compressPicture is uploaded.
            case 15: //相机
                isDefault = false;
                List<String> lists = new ArrayList<>();
                String path = PictureUtil.compressPicture(PictureUtil.currentPhotoPath);
                lists.add(path);
                presenter.upload(lists);
                break;
            case 19: //图片预览
                // An OK result from the preview means the picture was removed. The add placeholder
                // is restored and picture is cleared.
                isDefault = true;
                isEdit = false;
                ivProperty.setImageResource(R.drawable.add_picture);
                picture = null;
                break;
            case 21:
                // A PropertyUnit from PropertyUnitActivity is appended, and only its new index is
                // notified. Example: with two rows already present, the new row goes to index 2.
                if (intent == null) return;
                PropertyUnit unit = intent.getParcelableExtra("property");
                this.list.add(unit);
                adapter.notifyItemInserted(this.list.size() - 1);
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls showAll or onAnyOneNeverAskAgain when
        // the result is for its own request code.
        PropertyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * PropertyActivityPermissionsDispatcher calls this only after both permissions are granted. It
     * starts the camera with request code 15.
     */
    void showAll() {
        Utils.takePhoto(activity, 15);
    }

    /**
     * The rationale step shows nothing and asks the system for the permissions straight away.
     */
    void showRationaleForAnyOne(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Runs when permission was refused and the system will not show the request again, so a toast
     * is the only feedback.
     */
    void onAnyOneNeverAskAgain() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_permission_deny));
    }
}
