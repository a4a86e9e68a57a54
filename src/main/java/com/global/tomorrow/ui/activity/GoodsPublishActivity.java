/*
 * Collects a new goods listing (language, number, name, weight, stock, origin, category, carousel
 * and introduction pictures, properties, commission, postage and place of delivery) and submits
 * it. Pickers are started with request codes, and their answers come back through
 * onActivityResult, which fills labels or the lists; the category is the exception and arrives
 * through onNewIntent. Chosen or photographed pictures go to UploadPresenter, and its success
 * callback appends the returned URLs to whichever list the shared type field names. The publish
 * button runs its checks in order, then publish() serializes a GoodsDetailBase with Gson for
 * GoodsPublishPresenter, whose done callback closes the screen with RESULT_OK. Backing out asks
 * for confirmation and then passes the collected picture URLs to FileDelPresenter before
 * finishing.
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
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.GoodsDetailBase;
import com.global.tomorrow.model.entity.PostageBase;
import com.global.tomorrow.model.entity.Property;
import com.global.tomorrow.model.entity.PropertyUnit;
import com.global.tomorrow.model.impl.CountryModelImpl;
import com.global.tomorrow.presenter.FileDelPresenter;
import com.global.tomorrow.presenter.GoodsPublishPresenter;
import com.global.tomorrow.presenter.UploadPresenter;
import com.global.tomorrow.ui.adapter.PropertyAdapter;
import com.global.tomorrow.ui.adapter.ShowPictureAdapter;
import com.global.tomorrow.ui.contract.GoodsPublishContract;
import com.global.tomorrow.ui.contract.UploadContract;
import com.global.tomorrow.utils.ActivityTransitionUtil;
import com.global.tomorrow.utils.FileUtil;
import com.global.tomorrow.utils.PictureUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.CustomerEditText;
import com.global.tomorrow.widget.ScrollGridLayoutManager;
import com.global.tomorrow.widget.ScrollLinearLayoutManager;
import com.global.tomorrow.widget.ShowAllRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class GoodsPublishActivity extends BaseActivity implements
        UploadContract.View, GoodsPublishContract.View,
        ShowPictureAdapter.OnItemClickListener, PropertyAdapter.OnClickListener,
        CustomerEditText.CustomerTextWatcher {

    //声明成员变量
    private Context context;
    private Activity activity;
    private UploadPresenter presenter; //逻辑处理
    private GoodsPublishPresenter goodsPresenter;
    private ProgressDialog dialog;//加载框
    /**
     * Names the list that the next upload result joins. selectPicture sets it before opening a
     * picker or the camera, and both success and showAll read it to choose the list and the camera
     * request code.
     */
    private int type = 0; //0轮播图 1介绍图
    // 轮播图
    public static final int TYPE_SHOW = 0;
    // 介绍图
    public static final int TYPE_INTRO = 1;

    /**
     * Carousel picture URLs. Index 0 holds the empty string added in initView, and a click on
     * position 0 opens the picker, so uploaded URLs sit at positions 1 onward and every size check
     * counts the placeholder.
     */
    private List<String> listShow = new ArrayList<>();
    /**
     * Introduction picture URLs, with the same empty placeholder at index 0 as listShow.
     */
    private List<String> listIntro = new ArrayList<>();
    /**
     * Properties returned by PropertyActivity: request 21 appends one, and request 22 replaces the
     * entry at editPosition.
     */
    private List<Property> listProperty = new ArrayList<>();
    /**
     * Replaced as a whole by the request 33 result and sent unchanged by publish.
     */
    private List<PostageBase> listPostage = new ArrayList<>();

    private ShowPictureAdapter showAdapter;
    private ShowPictureAdapter introAdapter;
    private PropertyAdapter propertyAdapter;

    /**
     * Language code from the request 14 result; publish is refused while it is empty.
     */
    private String lang; //语言
    /**
     * Set only in onNewIntent, never in onActivityResult.
     */
    private String categoryId; //类目id
    /**
     * The launching intent's "id" extra, which is null when absent; passed to goodsPresenter.done.
     */
    private String productId;

    /**
     * Index of the property opened for editing, read when request 22 comes back.
     */
    private int editPosition = 0;
    private boolean isInitView = false;//是否初始化过

    //绑定id
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_lang)
    TextView tvLang;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.rv_show)
    ShowAllRecyclerView rvShow;
    @BindView(R.id.rv_intro)
    ShowAllRecyclerView rvIntro;
    @BindView(R.id.et_weight)
    CustomerEditText etWeight;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.rv_property)
    ShowAllRecyclerView rvProperty;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    //渠道佣金
    @BindView(R.id.et_dis)
    CustomerEditText etDis;

    @BindView(R.id.iv_name)
    ImageView ivName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_publish);
        ButterKnife.bind(this); //开始绑定
        //实例化
        presenter = new UploadPresenter();
        // Both presenters take this activity as their view, so their results come back through the
        // UploadContract and GoodsPublishContract callbacks below.
        presenter.init(this);
        goodsPresenter = new GoodsPublishPresenter();
        goodsPresenter.init(this);
    }

    @Override
    public void initView() {
        //界面只初始化一次
        if (isInitView) {
            return;
        }
        isInitView = true;
        // The application context serves strings, toasts and adapters; the dialogs are built with
        // the activity itself.
        context = TomorrowApplication.getContext();

        activity = this;

        //初始化Toolbar
        setToolbar(toolbar, R.string.title_goods_publish);

        productId = getIntent().getStringExtra("id");
        new CountryModelImpl().load(null); //国家表, 供产地和发货地选择

        //初始化轮播图
        listShow.add(""); //轮播图第一个
        ScrollGridLayoutManager showMgr = new ScrollGridLayoutManager(this, 4); //列数
        showMgr.setScrollEnabled(false); //禁止滑动
        rvShow.setLayoutManager(showMgr); //设置布局
        rvShow.setItemAnimator(new DefaultItemAnimator()); //动画器
        showAdapter = new ShowPictureAdapter(context, activity, listShow);
        // Both grids share this activity as listener, and the source value is what lets
        // onItemClick(position, source) tell them apart.
        showAdapter.setSource(TYPE_SHOW); //轮播图 0
        showAdapter.setOnItemClickListener(this);
        rvShow.setAdapter(showAdapter);

        //初始化介绍图
        listIntro.add("");
        ScrollGridLayoutManager introMgr = new ScrollGridLayoutManager(this, 4);
        introMgr.setScrollEnabled(false);//禁止滑动
        rvIntro.setLayoutManager(introMgr); //布置
        rvIntro.setItemAnimator(new DefaultItemAnimator()); //默认动画器

        introAdapter = new ShowPictureAdapter(context, activity, listIntro);
        introAdapter.setSource(TYPE_INTRO); //介绍图
        introAdapter.setOnItemClickListener(this); //设置监听器
        rvIntro.setAdapter(introAdapter);

        //产品属性
        ScrollLinearLayoutManager propertyMgr = new ScrollLinearLayoutManager(this);
        propertyMgr.setScrollEnabled(false);
        rvProperty.setLayoutManager(propertyMgr);
        rvProperty.setItemAnimator(new DefaultItemAnimator());

        propertyAdapter = new PropertyAdapter(context, activity, listProperty);
        rvProperty.setAdapter(propertyAdapter);
        propertyAdapter.setOnClickListener(this);

        //设置加载框内容
        dialog = new ProgressDialog(this);
        // loading() shows this dialog, and every result callback dismisses it.
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCanceledOnTouchOutside(false);

        //添加金额监听器
        etDis.addTextChangedListener(this);
        etWeight.addTextChangedListener(this);
    }

    @Override
    public void loading() {
        dialog.show();
    }

    /**
     * Publishing finished. RESULT_OK tells the caller, and super.onBackPressed() is called
     * directly so that this class's confirmation dialog and picture deletion are skipped.
     */
    @Override
    public void done(String method) {
        dialog.dismiss();
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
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

    @Override
    public void success(String url) {
        dialog.dismiss();
        //文件上传成功
        //显示操作，隐藏加号
        if (type == TYPE_SHOW) { //轮播图
            int start = listShow.size();
            int count = 0;
            if (!url.contains(",")) {
                listShow.add(url); //将url放入listShow
                count = 1;
            } else {
                String[] urls = url.split(",");
                Collections.addAll(listShow, urls);
                count = urls.length;
            }
            //通知适配器
            showAdapter.notifyItemRangeInserted(start, count);
        } else { //介绍图
            int start = listIntro.size();
            int count = 0;
            if (!url.contains(",")) {
                listIntro.add(url); //将url放入listIntro
                count = 1;
            } else {
                String[] urls = url.split(",");
                Collections.addAll(listIntro, urls);
                count = urls.length;
            }
            //通知适配器
            introAdapter.notifyItemRangeInserted(start, count);
        }
    }

    @Override
    public void showFailed(String msg) {
        dialog.dismiss();
        ToastUtil.showShortToast(context, msg);
    }

    @Override
    public void onItemClick(int position, int source) {
        if (source == TYPE_SHOW) {
            if (position == 0) {
                //上传
                if (listShow.size() == 9) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_count_picture));
                    return;
                }
                selectPicture(TYPE_SHOW, 16);
            } else {
                //打开图片
                Bundle bundle = new Bundle();
                bundle.putString("path", listShow.get(position));
                bundle.putInt("position", position);
                StartActivityUtil.start(activity, PictureReviewActivity.class, bundle, 19);
            }
        } else {
            //介绍图
            if (position == 0) {
                //介绍图
                if (listIntro.size() == 9) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_count_picture));
                    return;
                }
                selectPicture(TYPE_INTRO, 18);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("path", listIntro.get(position));
                bundle.putInt("position", position);
                StartActivityUtil.start(activity, PictureReviewActivity.class, bundle, 20);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        //更改Property
        this.editPosition = position;
        Bundle bundle = new Bundle();
        bundle.putParcelable("property", listProperty.get(position));
        StartActivityUtil.start(activity, PropertyActivity.class, bundle, 22);
    }

    @Override
    public void onDelete(final int position) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.system_delete_msg)
                .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        propertyAdapter.notifyItemRemoved(position);
                        listProperty.remove(position);
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        categoryId = intent.getStringExtra("id");
        tvCategory.setVisibility(View.VISIBLE);
        tvCategory.setText(DBManager.getCategoryName("", categoryId));
    }

    @Override
    public void beforeTextChanged(CustomerEditText view, CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CustomerEditText view, CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(CustomerEditText view, Editable s) {
    }

    /**
     * Dispatches by view id. Picker rows start activities whose request codes onActivityResult
     * handles. publish_product runs its checks in order, and the first one that fails shows a
     * toast and returns.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_lang:
                // A variable declared in one case stays in scope for the whole switch, which is
                // why the rl_postage case assigns bundle without declaring it.
                Bundle bundle = new Bundle();
                //要展示的语言
                bundle.putStringArrayList("lang", getIntent().getStringArrayListExtra("lang"));
                bundle.putInt("source", 1);
                StartActivityUtil.start(activity, LanguageActivity.class, bundle, 14);
                break;
            case R.id.rl_category: //不需要穿id过去
                StartActivityUtil.start(activity, CategoryFirstActivity.class);
                break;
            case R.id.rl_source:
                StartActivityUtil.start(activity, CountryActivity.class, 28);
                break;
            case R.id.btn_add:
                //添加属性
                StartActivityUtil.start(activity, PropertyActivity.class, 21);
                break;
            case R.id.rl_place:
                StartActivityUtil.start(activity, CountryActivity.class, 29);
                break;
            case R.id.rl_postage:
                // putParcelableArrayList needs an ArrayList, and listPostage is only typed as
                // List, so its entries are copied into a new one.
                ArrayList<PostageBase> postages = new ArrayList<>();
                if (listPostage.size() != 0) {
                    postages.addAll(listPostage);
                }
                bundle = new Bundle();
                bundle.putParcelableArrayList("postage", postages);
                StartActivityUtil.start(activity, PostageActivity.class, bundle, 33);
                break;
            //发布商品
            case R.id.publish_product:
                //验证是否都填写
                if (TextUtils.isEmpty(lang)) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_lang_null);
                    return;
                }

                if (TextUtils.isEmpty(etNo.getText())) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_no_null);
                    return;
                }
                if (etNo.getText().length() > 50) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_no_too_long);
                    return;
                }
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_name_null);
                    return;
                }
                //验证商品名称是否太长
                if (etName.getText().length() > 50) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_name_too_long);
                    return;
                }
                // A lone "." is rejected because publish passes the text to Double.valueOf, which
                // throws NumberFormatException for ".".
                if (TextUtils.isEmpty(etWeight.getText()) || ".".contentEquals(etWeight.getText())) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_weight_null);
                    return;
                }
                if (TextUtils.isEmpty(tvSource.getText())) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_source_null);
                    return;
                }
                //是否选取分类
                if (TextUtils.isEmpty(categoryId)) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_category_null);
                    return;
                }
                //保证轮播图 > 1
                if (listShow.size() < 2) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_show_picture_count_error);
                    return;
                }
                //验证产品属性
                if (listProperty.size() < 1) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_property_null);
                    return;
                }
                //验证输入渠道佣金是否大于100
                if (!TextUtils.isEmpty(etDis.getText()) && !".".contentEquals(etDis.getText()) && Double.valueOf(etDis.getText().toString()) > 100) {
                    ToastUtil.showShortToast(context, R.string.toast_property_dis_error);
                    return;
                }

                //渠道佣金大于10
                if (!TextUtils.isEmpty(etDis.getText()) && !".".contentEquals(etDis.getText()) && Double.valueOf(etDis.getText().toString()) < 10) {
                    ToastUtil.showShortToast(context, R.string.toast_property_dis_error_little);
                    return;
                }

                //验证邮费
                if (TextUtils.isEmpty(tvPostage.getText())) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_postage_null);
                    return;
                }

                if (TextUtils.isEmpty(tvPlace.getText())) {
                    ToastUtil.showShortToast(context, R.string.toast_publish_place_null);
                    return;
                }
                //发布
                publish();
                break;
        }
    }

    /**
     * @param type     图片类型
     * @param requestCode 请求码
     */
    private void selectPicture(final int type, final int requestCode) {
        this.type = type;
        new AlertDialog.Builder(activity)
                .setItems(getResources().getStringArray(R.array.picture_type), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            //拍摄照片
                            GoodsPublishActivityPermissionsDispatcher.showAllWithCheck(GoodsPublishActivity.this);
                        } else {
                            //从相册中选取
                            Bundle bundle = new Bundle();
                            bundle.putInt("left", 9 - (type == TYPE_SHOW ? listShow.size() : listIntro.size())); //最多只可以选取9张
                            bundle.putInt("source", 0); //选择入口
                            StartActivityUtil.start(activity, PictureFolderActivity.class, bundle, requestCode);

                        }
                    }
                })
                .create()
                .show();

    }

    /**
     * Results other than RESULT_OK are dropped, including cancelled camera shots. Requests 15 to
     * 18 all end in presenter.upload; which list receives the URLs depends on type, not on the
     * request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //进行一次数据判断
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 14: //语言选择器
                if (data == null) { //data can be null here
                    return;
                }
                lang = data.getStringExtra("code");
                tvLang.setText(data.getStringExtra("lang"));
                break;
            case 16: //选取图片
            case 18:
                if (data == null) {
                    //取消了
                    return;
                }
                ArrayList<String> pathList = data.getStringArrayListExtra("path");
                //上传
                presenter.upload(pathList);
                break;
            case 15: //拍照
            case 17:
                ArrayList<String> pictureList = new ArrayList<>();
                //压缩图片
                String compressPath = PictureUtil.compressPicture(PictureUtil.currentPhotoPath);
                pictureList.add(compressPath);

                //上传文件
                presenter.upload(pictureList);
                break;
            case 19: //删除图片
                if (data == null) {
                    return;
                }
                // The default of 1 is the first real picture, never the placeholder at 0.
                int position = data.getIntExtra("position", 1);
                showAdapter.notifyItemRemoved(position);
                listShow.remove(position);
                break;
            case 20: //删除内容图片
                if (data == null) {
                    return;
                }
                int introPosition = data.getIntExtra("position", 1);
                introAdapter.notifyItemRemoved(introPosition);
                listIntro.remove(introPosition);
                break;
            case 21: //添加属性code
                if (data == null) {
                    return;
                }
                Property property = data.getParcelableExtra("property");
                listProperty.add(property);
                propertyAdapter.notifyItemInserted(listProperty.size() - 1);
                break;
            case 22:
                //编辑属性
                if (data == null) {
                    return;
                }
                property = data.getParcelableExtra("property");
                listProperty.set(editPosition, property);
                propertyAdapter.notifyItemChanged(editPosition);
                break;
            case 28: //item source
                if (data == null) {
                    return;
                }
                tvSource.setText(data.getStringExtra("country"));
                break;
            case 29: //出发地
                if (data == null) {
                    return;
                }
                tvPlace.setText(data.getStringExtra("country"));
                break;
            case 33: //邮费设置
                if (data == null) {
                    return;
                }
                ArrayList<PostageBase> postageList = data.getParcelableArrayListExtra("postage");
                // With an empty list the label is cleared, so the postage check asks for postage again.
                if (postageList.size() > 0) {
                    // The label shows only the first entry's language code and price.
                    tvPostage.setText(postageList.get(0).getTo_language_code() + " " + postageList.get(0).getPrice());
                } else {
                    tvPostage.setText("");
                }
                listPostage = postageList;
                break;
        }
        // super is reached only for RESULT_OK results that have not returned early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 发布商品 提交服务器
     */
    private void publish() {
        GoodsDetailBase detail = new GoodsDetailBase();
        detail.setLanguageCode(lang); //语言
        detail.setName(etName.getText().toString()); //名称
        detail.setOrigin(tvSource.getText().toString());
        detail.setNo(etNo.getText().toString()); //编号
        detail.setWeight(Double.valueOf(etWeight.getText().toString())); //重量
        detail.setStore(TextUtils.isEmpty(etCount.getText()) ? 0 : Integer.valueOf(etCount.getText().toString())); //库存
        detail.setCategoryId(categoryId); //分类

        //拼凑轮播图和介绍图
        StringBuilder showBuilder = new StringBuilder("");
        for (String url : listShow) {
            showBuilder.append(url);
            showBuilder.append(",");
        }
        detail.setShowPicture(showBuilder.toString());

        showBuilder = new StringBuilder("");
        for (String url : listIntro) {
            showBuilder.append(url);
            showBuilder.append(",");
        }
        detail.setIntroductionPicture(showBuilder.toString());

        detail.setPlaceOfDelivery(tvPlace.getText().toString()); //出发地

        detail.setDescription(etIntro.getText().toString());

        //渠道佣金
        detail.setDistributionRatio(TextUtils.isEmpty(etDis.getText()) || ".".contentEquals(etDis.getText()) ? 0 : Double.valueOf(etDis.getText().toString()));

        //属性
        List<Property> propertyList = new ArrayList<>();
        Property property;
        for (Property temp : listProperty) {
            property = new Property();
            property.setPrice(temp.getPrice());
            property.setPicture(temp.getPicture());
            //描述
            ArrayList<PropertyUnit> propertyUnitList = new ArrayList<>();
            PropertyUnit propertyUnit;
            for (PropertyUnit unit : temp.getDetailList()) {
                propertyUnit = new PropertyUnit();
                propertyUnit.setPropertyKey(unit.getPropertyKey());
                propertyUnit.setPropertyValue(unit.getPropertyValue());
                propertyUnitList.add(propertyUnit);
            }
            property.setDetailList(propertyUnitList);
            propertyList.add(property);
        }

        detail.setPropertyList(propertyList);

        //邮费
        detail.setPostages(listPostage);

        String content = new Gson().toJson(detail);

        //提交服务器
        goodsPresenter.done(content, productId, 1);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.setting_back_press)
                .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (FileUtil.mountedSDCard()) {
                            FileUtil.deleteFile(FileUtil.getSDCardBasePath() + "/tomorrow/picture/");
                        }

                        //删除上传到服务器的图片
                        if (listShow.size() == 1 && listIntro.size() == 1 && listProperty.size() == 0) {
                            finish();
                            ActivityTransitionUtil.finishActivityTransition(activity);
                            return;
                        }

                        // Joins introduction, then carousel, then property picture URLs, each
                        // followed by a comma, placeholders included. For example, listIntro [""]
                        // and listShow ["", "a"] give ",,a,".
                        StringBuilder builder = new StringBuilder("");
                        for (String temp : listIntro) {
                            builder.append(temp)
                                    .append(",");
                        }

                        for (String temp : listShow) {
                            builder.append(temp)
                                    .append(",");
                        }

                        for (Property temp : listProperty) {
                            builder.append(temp.getPicture())
                                    .append(",");
                        }

                        FileDelPresenter delPresenter = new FileDelPresenter();
                        delPresenter.init();
                        delPresenter.deleteDirect(builder.toString());

                        finish();
                        ActivityTransitionUtil.finishActivityTransition(activity);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GoodsPublishActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached only through the permission dispatcher, once camera and storage access are held.
     * Request 15 (carousel) or 17 (introduction) is chosen by type, and onActivityResult treats
     * both as camera results.
     */
    void showAll() {
        //开始拍照
        Utils.takePhoto(activity, type == TYPE_SHOW ? 15 : 17);
    }

    /**
     * Proceeds at once, so no explanation is shown and the system permission dialog is requested
     * again.
     */
    void showRationaleForAnyOne(final PermissionRequest request) {
        request.proceed();
    }

    /**
     * The dispatcher calls this when access was refused and no rationale may be shown.
     */
    void onAnyOneNeverAskAgain() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_permission_deny));
    }
}
