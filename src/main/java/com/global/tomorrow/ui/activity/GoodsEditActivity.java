package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.GoodsDetailBase;
import com.global.tomorrow.model.entity.PostageBase;
import com.global.tomorrow.model.entity.Property;
import com.global.tomorrow.model.impl.CountryModelImpl;
import com.global.tomorrow.presenter.GoodsDetailSellerPresenter;
import com.global.tomorrow.presenter.GoodsPublishPresenter;
import com.global.tomorrow.ui.adapter.PropertyAdapter;
import com.global.tomorrow.ui.contract.GoodsDetailSellerContract;
import com.global.tomorrow.ui.contract.GoodsPublishContract;
import com.global.tomorrow.utils.LangUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.ScrollLinearLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑商品：按 "id"（商品翻译 id）载入该商品的各语言版本，编辑其中这一条并以 PRODUCT_EDIT 保存。
 * 分类由 CategoryFragment（source 5）经 onNewIntent 交回
 */
public class GoodsEditActivity extends BaseActivity implements GoodsDetailSellerContract.View,
        GoodsPublishContract.View, PropertyAdapter.OnClickListener {
    Toolbar toolbar;
    TextView tvLang;
    EditText etNo;
    EditText etName;
    EditText etWeight;
    EditText etCount;
    TextView tvSource;
    TextView tvCategory;
    RecyclerView rvProperty;
    TextView tvPostage;
    TextView tvPlace;
    EditText etIntro;
    EditText etDis;

    private Context context;
    private Activity activity;
    private GoodsDetailSellerPresenter presenter;
    private GoodsPublishPresenter goodsPresenter;
    private ProgressDialog dialog;
    private GoodsDetailBase detail; //编辑中的语言版本
    private List<Property> listProperty = new ArrayList<>();
    private PropertyAdapter propertyAdapter;
    private int editPosition = 0;
    private boolean isInitView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_edit);
        ButterKnife.bind(this);
        goodsPresenter = new GoodsPublishPresenter();
        presenter = new GoodsDetailSellerPresenter();
        presenter.init(this);
        goodsPresenter.init(this);
    }

    @Override
    public void initView() {
        if (isInitView) {
            return;
        }
        isInitView = true;
        context = TomorrowApplication.getContext();
        activity = this;
        setToolbar(toolbar, R.string.title_goods_edit);
        new CountryModelImpl().load(null);
        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(this);
        manager.setScrollEnabled(false);
        rvProperty.setLayoutManager(manager);
        propertyAdapter = new PropertyAdapter(context, activity, listProperty);
        propertyAdapter.setOnClickListener(this);
        rvProperty.setAdapter(propertyAdapter);
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCanceledOnTouchOutside(false);
        presenter.start(getIntent().getStringExtra("id"));
    }

    /**
     * 各语言版本中取打开的这一条
     */
    @Override
    public void show(List<GoodsDetailBase> list) {
        dialog.dismiss();
        if (list.isEmpty()) {
            return;
        }
        detail = list.get(0);
        for (GoodsDetailBase base : list) {
            if (base.getId().equals(getIntent().getStringExtra("id"))) {
                detail = base;
            }
        }
        tvLang.setText(LangUtil.getLanguage(context, detail.getLanguageCode()));
        etNo.setText(detail.getNo());
        etName.setText(detail.getName());
        etWeight.setText(String.valueOf(detail.getWeight()));
        etCount.setText(String.valueOf(detail.getStore()));
        tvSource.setText(detail.getOrigin());
        tvCategory.setText(DBManager.getCategoryName("", detail.getCategoryId()));
        listProperty.addAll(detail.getPropertyList());
        propertyAdapter.notifyDataSetChanged();
        setPostage(detail.getPostages());
        tvPlace.setText(detail.getPlaceOfDelivery());
        etIntro.setText(detail.getDescription());
        etDis.setText(detail.getDistributionRatio() > 0 ? String.valueOf(detail.getDistributionRatio()) : "");
    }

    private void setPostage(List<PostageBase> postages) {
        detail.setPostages(postages);
        tvPostage.setText(postages.isEmpty() ? "" : postages.get(0).getTo_language_code() + " " + postages.get(0).getPrice());
    }

    public void onClick(View v) {
        if (detail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_source:
                StartActivityUtil.start(activity, CountryActivity.class, 28);
                break;
            case R.id.rl_place:
                StartActivityUtil.start(activity, CountryActivity.class, 29);
                break;
            case R.id.rl_category:
                Bundle bundle = new Bundle();
                bundle.putInt("source", 5);
                StartActivityUtil.start(activity, CategoryFirstActivity.class, bundle);
                break;
            case R.id.btn_add:
                StartActivityUtil.start(activity, PropertyActivity.class, 21);
                break;
            case R.id.rl_postage:
                bundle = new Bundle();
                bundle.putParcelableArrayList("postage", new ArrayList<>(detail.getPostages()));
                StartActivityUtil.start(activity, PostageActivity.class, bundle, 33);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.showShortToast(context, R.string.toast_publish_name_null);
            return;
        }
        if (TextUtils.isEmpty(etWeight.getText()) || ".".contentEquals(etWeight.getText())) {
            ToastUtil.showShortToast(context, R.string.toast_publish_weight_null);
            return;
        }
        if (listProperty.isEmpty()) {
            ToastUtil.showShortToast(context, R.string.toast_publish_property_null);
            return;
        }
        detail.setNo(etNo.getText().toString());
        detail.setName(etName.getText().toString());
        detail.setWeight(Double.valueOf(etWeight.getText().toString()));
        detail.setStore(TextUtils.isEmpty(etCount.getText()) ? 0 : Integer.valueOf(etCount.getText().toString()));
        detail.setOrigin(tvSource.getText().toString());
        detail.setPlaceOfDelivery(tvPlace.getText().toString());
        detail.setDescription(etIntro.getText().toString());
        detail.setDistributionRatio(TextUtils.isEmpty(etDis.getText()) || ".".contentEquals(etDis.getText()) ? 0 : Double.valueOf(etDis.getText().toString()));
        detail.setPropertyList(listProperty);
        goodsPresenter.done(new Gson().toJson(detail), detail.getProductId(), 2);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (detail != null) {
            detail.setCategoryId(intent.getStringExtra("id"));
            tvCategory.setText(DBManager.getCategoryName("", detail.getCategoryId()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 21:
                listProperty.add(data.getParcelableExtra("property"));
                propertyAdapter.notifyItemInserted(listProperty.size() - 1);
                break;
            case 22:
                listProperty.set(editPosition, data.getParcelableExtra("property"));
                propertyAdapter.notifyItemChanged(editPosition);
                break;
            case 28:
                tvSource.setText(data.getStringExtra("country"));
                break;
            case 29:
                tvPlace.setText(data.getStringExtra("country"));
                break;
            case 33:
                List<PostageBase> postages = data.getParcelableArrayListExtra("postage");
                setPostage(postages);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        editPosition = position;
        Bundle bundle = new Bundle();
        bundle.putParcelable("property", listProperty.get(position));
        StartActivityUtil.start(activity, PropertyActivity.class, bundle, 22);
    }

    @Override
    public void onDelete(final int position) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.system_delete_msg)
                .setNegativeButton(R.string.system_cancel, null)
                .setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listProperty.remove(position);
                        propertyAdapter.notifyItemRemoved(position);
                    }
                }).create().show();
    }

    @Override
    public void loading() {
        dialog.show();
    }

    @Override
    public void done(String ret) {
        dialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void networkError() {
        error(context.getString(R.string.toast_network_error));
    }

    @Override
    public void error(String msg) {
        dialog.dismiss();
        ToastUtil.showShortToast(context, msg);
    }

    @Override
    public void showFailed(String msg) {
        error(msg);
    }
}
