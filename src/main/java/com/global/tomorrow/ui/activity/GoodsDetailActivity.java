package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.CartShow;
import com.global.tomorrow.model.entity.GoodsDetail;
import com.global.tomorrow.model.entity.Property;
import com.global.tomorrow.presenter.GoodsCartPresenter;
import com.global.tomorrow.presenter.GoodsDetailPresenter;
import com.global.tomorrow.presenter.GoodsFollowPresenter;
import com.global.tomorrow.ui.adapter.FollowPagerAdapter;
import com.global.tomorrow.ui.contract.GoodsCartContract;
import com.global.tomorrow.ui.contract.GoodsDetailContract;
import com.global.tomorrow.ui.contract.GoodsFollowContract;
import com.global.tomorrow.ui.fragment.GoodsCommentFragment;
import com.global.tomorrow.ui.fragment.GoodsDescFragment;
import com.global.tomorrow.ui.fragment.GoodsDetailFragment;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.BottomCartDialog;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 商品详情：商品、介绍、评价三页；加入购物车、立即购买、关注商品、进入店铺
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailContract.View,
        GoodsCartContract.View, GoodsFollowContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager pager;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    private Context context;
    private Activity activity;
    private ProgressDialog dialog;

    private GoodsDetailPresenter presenter;
    private GoodsDetail goods;
    private String id;
    private String distributorId; // 分销商品进入时带上

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        distributorId = getIntent().getStringExtra("distributorId");
        presenter = new GoodsDetailPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        activity = this;
        setToolbar(toolbar, R.string.title_goods_detail);
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCancelable(false);
        presenter.start(id);
    }

    @Override
    public void show(GoodsDetail goodsDetail) {
        goods = goodsDetail;
        loadingView.setGone();
        String[] tabs = {getString(R.string.goods_detail_tab_goods), getString(R.string.goods_detail_tab_desc),
                getString(R.string.goods_detail_tab_comment)};
        ArrayList<Fragment> flist = new ArrayList<>();
        flist.add(GoodsDetailFragment.newInstance(goods));
        flist.add(GoodsDescFragment.newInstance(goods));
        flist.add(GoodsCommentFragment.newInstance(goods.getProductId()));
        pager.setAdapter(new FollowPagerAdapter(getSupportFragmentManager(), tabs, flist));
        tab.setupWithViewPager(pager);
    }

    @OnClick({R.id.tv_shop, R.id.tv_follow, R.id.btn_cart, R.id.btn_buy})
    public void onClick(final View view) {
        if (goods == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_shop:
                Bundle bundle = new Bundle();
                bundle.putString("sellerId", goods.getUserSellerId());
                StartActivityUtil.start(activity, ShopDetailActivity.class, bundle);
                break;
            case R.id.tv_follow:
                GoodsFollowPresenter followPresenter = new GoodsFollowPresenter();
                followPresenter.init(this);
                followPresenter.start(goods.getId(), 1);
                break;
            default:
                // 选规格与数量；count 为 0 表示关闭
                new BottomCartDialog.Builder(this)
                        .setProperty(goods.getPropertyList())
                        .setOnClickListener(new BottomCartDialog.Builder.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, String propertyId, int count, int position) {
                                d.dismiss();
                                if (count == 0) {
                                    return;
                                }
                                if (view.getId() == R.id.btn_cart) {
                                    GoodsCartPresenter cartPresenter = new GoodsCartPresenter();
                                    cartPresenter.init(GoodsDetailActivity.this);
                                    cartPresenter.start(distributorId, goods.getId(), propertyId, count);
                                } else {
                                    buy(goods.getPropertyList().get(position), count);
                                }
                            }
                        })
                        .create()
                        .show();
                break;
        }
    }

    /* 立即购买：一行商品进入确认订单 */
    private void buy(Property property, int count) {
        CartShow cart = new CartShow();
        cart.setType(2);
        cart.setId(goods.getProductId());
        cart.setProductTranslationId(goods.getId());
        cart.setProductPropertyId(property.getId());
        cart.setProductName(goods.getName());
        cart.setShowPicture(property.getPicture());
        cart.setPrice(property.getPrice());
        cart.setCurrency(property.getCurrency());
        cart.setPurchaseCount(count);
        cart.setPostage(goods.getPostage());
        cart.setDetailList(property.getDetailList());
        cart.setUserSellerId(goods.getUserSellerId());
        cart.setShopName(goods.getShopName());
        cart.setIdentifier(goods.getIdentifier());
        ArrayList<CartShow> list = new ArrayList<>();
        list.add(cart);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cart", list);
        bundle.putString("currency", property.getCurrency());
        bundle.putString("distributorId", distributorId);
        StartActivityUtil.start(activity, OrderConfirmActivity.class, bundle);
    }

    @Override
    public void successCart(String ret) {
        dialog.dismiss();
        ToastUtil.showShortToast(context, R.string.toast_cart_add);
    }

    @Override
    public void success(String ret) {
        dialog.dismiss();
        tvFollow.setText(R.string.goods_detail_followed);
    }

    @Override
    public void loading() {
        if (goods == null) {
            loadingView.loading();
        } else {
            dialog.show();
        }
    }

    @Override
    public void networkError() {
        error(context.getString(R.string.toast_network_error));
    }

    @Override
    public void error(String msg) {
        dialog.dismiss();
        ToastUtil.showShortToast(context, msg);
        if (goods == null) {
            loadingView.loadError();
        }
    }

    @Override
    public void showFailed(String msg) {
        error(msg);
    }
}
