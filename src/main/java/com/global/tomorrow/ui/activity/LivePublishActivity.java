/*
 * Collects a cover image, title, country and category, then starts and later ends a camera live
 * stream. The cover is picked with request code 5, uploaded, and its returned value kept in
 * picture. Publishing is a chain: presenter.start runs, done() stores the LivePush, TCPusherMgr
 * switches the status to Online, and onChangeLiveStatus starts the camera preview and pushing.
 * While pushing, the same button asks for Offline, and that reply stops the pusher and closes the
 * screen. One progress dialog covers the upload, publish and status requests.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.im.live.logic.TCPusherMgr;
import com.global.tomorrow.model.entity.Country;
import com.global.tomorrow.model.entity.LivePush;
import com.global.tomorrow.model.impl.CountryModelImpl;
import com.global.tomorrow.presenter.LivePublishPresenter;
import com.global.tomorrow.presenter.UploadPresenter;
import com.global.tomorrow.ui.contract.LivePublishContract;
import com.global.tomorrow.ui.contract.UploadContract;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.BottomDialog;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Collections;
import java.util.List;

/**
 * 开始直播: 封面 (相册选取并上传), 标题, 国家, 商品分类 (CategoryActivity, source 3, 由 CategoryFragment 经 onNewIntent "id" 交回);
 * 发布 (LIVE_PUBLISH) 得到直播间与推流地址, 开播 (LIVE_START) 后推流; 再点一次结束直播 (LIVE_FINISH) 并关闭
 */
public class LivePublishActivity extends BaseActivity implements LivePublishContract.View, UploadContract.View,
        TCPusherMgr.PusherListener, View.OnClickListener {

    private Context context;
    private ImageView ivPicture;
    private EditText etTitle;
    private TextView tvCountry;
    private TextView tvCategory;
    private Button btnPublish;
    private ProgressDialog dialog;
    private LivePublishPresenter presenter;
    private UploadPresenter uploadPresenter;
    private TXLivePusher pusher;
    private LivePush push;
    /**
     * Value returned by a successful upload; null until a cover has been uploaded, and passed
     * as-is to presenter.start.
     */
    private String picture;
    /**
     * Set only from the country picker; still null if no country was chosen.
     */
    private String countriesId;
    /**
     * Set by onNewIntent when the category screen hands back an "id".
     */
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_publish);
        context = TomorrowApplication.getContext();
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.live_publish);
        ivPicture = findViewById(R.id.iv_picture);
        etTitle = findViewById(R.id.et_title);
        tvCountry = findViewById(R.id.tv_country);
        tvCategory = findViewById(R.id.tv_category);
        btnPublish = findViewById(R.id.btn_publish);
        for (View v : new View[]{ivPicture, tvCountry, tvCategory, btnPublish}) {
            v.setOnClickListener(this);
        }
        // Shared progress dialog, shown by loading() and by ending the live; success, error and
        // onChangeLiveStatus dismiss it.
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCanceledOnTouchOutside(false);
        presenter = new LivePublishPresenter();
        presenter.init(context, this);
        uploadPresenter = new UploadPresenter();
        uploadPresenter.init(this);
        pusher = new TXLivePusher(this);
        // Registers this activity with the shared TCPusherMgr instance, so status-change results
        // come back through onChangeLiveStatus.
        TCPusherMgr.getInstance().setPusherListener(this);
        new CountryModelImpl().load(null); //国家表
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_picture:
                // Request code 5 is the one onActivityResult checks before uploading the chosen
                // path.
                StartActivityUtil.start(this, PictureFolderActivity.class, 5);
                break;
            case R.id.tv_country:
                // Country names are built index-aligned with the list, so the tapped position
                // finds the matching id.
                final List<Country> countries = DBManager.getCountry();
                final String[] names = new String[countries.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = countries.get(i).getCountriesName();
                }
                new BottomDialog.Builder(this).setArray(names).setName(tvCountry.getText().toString())
                        .setOnItemClickListener(new BottomDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogInterface d, int position) {
                                d.dismiss();
                                // Stores the id for publishing and shows the name; the dialog is
                                // dismissed first.
                                countriesId = countries.get(position).getCountriesId();
                                tvCountry.setText(names[position]);
                            }
                        }).create().show();
                break;
            case R.id.tv_category:
                Bundle bundle = new Bundle();
                bundle.putInt("source", 3);
                StartActivityUtil.start(this, CategoryActivity.class, bundle);
                break;
            case R.id.btn_publish:
                // The pusher is already running, so this press ends the live instead of publishing
                // again.
                if (pusher.isPushing()) {
                    dialog.show();
                    // push was set in done() before pushing could start, so it is non-null here.
                    TCPusherMgr.getInstance().changeLiveStatus(context, push.getLivePlayId(), TCPusherMgr.TCLiveStatus_Offline);
                } else {
                    // 1: 按商品分类直播 (直播列表的 sort(1, 分类))
                    presenter.start(picture, etTitle.getText().toString().trim(), countriesId, 1, categoryId);
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        categoryId = intent.getStringExtra("id");
        // Replaces the category label with the name looked up for the new id; a fresh intent
        // overwrites any earlier choice.
        tvCategory.setText(DBManager.getCategoryName("", categoryId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick with data starts an upload; a cancel leaves the current cover
        // unchanged.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {
            // Uploads the single chosen path; success() receives the server's value for it.
            uploadPresenter.upload(Collections.singletonList(data.getStringExtra("path")));
        }
    }

    @Override
    public void success(String ret) {
        dialog.dismiss();
        picture = ret;
        // The raw upload value is kept for publishing, while Utils.getImagePath turns it into the
        // path shown in the preview.
        GlideUtil.load(context, this, Utils.getImagePath(ret), ivPicture);
    }

    @Override
    public void done(LivePush base) {
        push = base;
        // The pusher is not started here; it waits for the server to accept the Online status in
        // onChangeLiveStatus.
        TCPusherMgr.getInstance().changeLiveStatus(context, base.getLivePlayId(), TCPusherMgr.TCLiveStatus_Online);
    }

    @Override
    public void onGetPusherUrl(int code, String groupId, String pushUrl, String livePlayId) {
    }

    @Override
    public void onChangeLiveStatus(int code) {
        dialog.dismiss();
        // A non-zero code leaves the pusher and the button as they were, so the same press can be
        // tried again.
        if (code != 0) {
            ToastUtil.showShortToast(context, R.string.live_status_error);
        } else if (pusher.isPushing()) {
            pusher.stopPusher();
            finish();
        } else {
            // Not pushing means this reply answers the Online request from done(): the preview
            // starts in the video view, then pushing to the returned URL, and the button now ends
            // the live.
            pusher.startCameraPreview((TXCloudVideoView) findViewById(R.id.video_view));
            pusher.startPusher(push.getPushUrl());
            btnPublish.setText(R.string.live_finish);
        }
    }

    @Override
    public void loading() {
        // Shows the shared dialog; success(), error() and onChangeLiveStatus() dismiss it.
        dialog.show();
    }

    @Override
    public void showFailed(String ret) {
        ToastUtil.showShortToast(context, ret);
    }

    @Override
    public void networkError() {
        // Network failures go through error(), so the dialog is dismissed and a toast is shown.
        error(context.getString(R.string.toast_network_error));
    }

    @Override
    public void error(String msg) {
        dialog.dismiss();
        ToastUtil.showShortToast(context, msg);
    }

    @Override
    protected void onDestroy() {
        // Stops pushing and the camera preview on every exit, whether or not a live was started.
        pusher.stopPusher();
        pusher.stopCameraPreview(true);
        super.onDestroy();
    }
}
