/*
 * Renders the seller-centre screen from data pushed in by SellerPresenter through the
 * SellerContract.View callbacks: loading, show, error, networkError and showFailed. show picks one
 * of three layouts from the seller's examine status: status "1" and status "3" each fill the
 * no-seller panel with different text and image, and every other status fills the shop panel with
 * a three-tab pager. The apply link and the edit button both open SellerApplyActivity with request
 * code 10. A RESULT_OK for that code calls presenter.start() again, so the screen reloads. The
 * toolbar menu opens help, language or messages, and goes to LoginActivity instead when no token
 * is saved.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.MySeller;
import com.global.tomorrow.presenter.SellerPresenter;
import com.global.tomorrow.ui.adapter.SellerPagerAdapter;
import com.global.tomorrow.ui.contract.SellerContract;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;

public class SellerActivity extends BaseActivity implements SellerContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sl_seller)
    LinearLayout slSeller;
    @BindView(R.id.ll_no_seller)
    LinearLayout llNoSeller;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.sell_img)
    ImageView sellimg;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.tv_kind)
    TextView tvKind;

    @BindView(R.id.triangle_left)
    TextView triangleLeft;
    @BindView(R.id.triangle_center)
    TextView triangleCenter;
    @BindView(R.id.triangle_right)
    TextView triangleRight;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ArrayList<Fragment> flist;
    private Context context;
    private Activity activity;
    private SellerPresenter presenter;
    /**
     * Currency joined to the account balance, handed to the pager adapter; it is only set once
     * show reaches the shop-panel branch.
     */
    private String balance;
    /**
     * Set only in the shop-panel branch of show.
     */
    private MySeller data;
    /**
     * Set only in the status "3" branch; btn_edit sends it as the "seller" parcelable, so it stays
     * null until that branch has run.
     */
    private MySeller mySeller;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); // 透明导航栏
        // Binding comes before the presenter is created, so the @BindView fields are already set
        // when the presenter receives this view.
        ButterKnife.bind(this);
        // The application context is used for Glide, string formatting, toasts and token lookups,
        // rather than this activity.
        context = TomorrowApplication.getContext();
        activity = this;
        presenter = new SellerPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.font_black_color));
        toolbar.setNavigationIcon(R.drawable.return_white);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setToolbar(toolbar, R.string.title_seller_center);
        // Asks the presenter for seller data; onActivityResult calls this again to reload after an
        // apply or edit.
        presenter.start();
    }

    @Override
    public void show(final MySeller mySeller) {
        // The loading view is hidden first, so every branch below starts from the same state.
        loadingView.setGone();
        // Status "1" shows the no-seller panel with the examine text and wait image, and hides the
        // edit button.
        if ("1".equals(mySeller.getExamineStatus())) {
            slSeller.setVisibility(View.GONE);
            llNoSeller.setVisibility(View.VISIBLE);
            tvApply.setText(R.string.my_seller_examine);
            tvTips.setText(R.string.my_seller_examine_tips);
            sellimg.setImageResource(R.drawable.sell_wait);
            btnEdit.setVisibility(View.GONE);
        } else if ("3".equals(mySeller.getExamineStatus())) {
            this.mySeller = mySeller;
            slSeller.setVisibility(View.GONE);
            llNoSeller.setVisibility(View.VISIBLE);
            tvApply.setText(R.string.my_seller_examine_fail);
            tvTips.setText(mySeller.getExaminDesc());
            sellimg.setImageResource(R.drawable.sell_unable);
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            slSeller.setVisibility(View.VISIBLE);
            llNoSeller.setVisibility(View.GONE);
            GlideUtil.load(context,activity, Utils.getImagePath(mySeller.getShopLogo()), ivLogo);
            data = mySeller;
            tvName.setText(mySeller.getName());
            // sellerType is 1-based, so it must parse as a whole number from 1 up to the array
            // length; for example "2" selects index 1, the second entry of seller_type.
            tvKind.setText(getResources().getStringArray(R.array.seller_type)[Integer.valueOf(mySeller.getSellerType()) - 1]);
            tvBalance.setText(context.getString(R.string.my_account_balance, mySeller.getCurrency() + mySeller.getAccountBalance()));
            // Plain string concatenation with no separator: currency "USD" and balance "10" give
            // "USD10".
            balance = mySeller.getCurrency() + mySeller.getAccountBalance();
            String[] title={getResources().getString(R.string.my_shop_manageshop), getResources().getString(R.string.my_shop_moment), getResources().getString(R.string.my_shop_order)};
            // The three titles give the pager its three pages; the same seller and balance text
            // are passed on to the pages.
            SellerPagerAdapter adapter = new SellerPagerAdapter
                    (getSupportFragmentManager(),title,mySeller,balance);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            // TabLayout builds its tabs from the adapter set just above, so the adapter must be in
            // place before this call.
            tabLayout.setupWithViewPager(viewPager);
            // Moves the small triangle marker so only the one under the selected tab is visible;
            // positions outside 0 to 2 leave the markers unchanged.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                @Override
                public void onPageSelected(int position) {
                    switch (position) {
                        case 0:
                            triangleLeft.setVisibility(View.VISIBLE);
                            triangleCenter.setVisibility(View.INVISIBLE);
                            triangleRight.setVisibility(View.INVISIBLE);
                            break;
                        case 1:
                            triangleLeft.setVisibility(View.INVISIBLE);
                            triangleCenter.setVisibility(View.VISIBLE);
                            triangleRight.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            triangleLeft.setVisibility(View.INVISIBLE);
                            triangleCenter.setVisibility(View.INVISIBLE);
                            triangleRight.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                @Override
                public void onPageScrollStateChanged(int state) {}
            });
        }
    }

    @Override
    public void loading() {
        loadingView.loading();
    }

    @Override
    public void networkError() {
        loadingView.loadError();
    }

    @Override
    public void error(String code, String msg) {
        loadingView.setGone();
        // A "500014" code shows the no-seller panel with the edit button hidden, and tvApply and
        // tvTips keep the text they already had. Any other code only shows the message as a toast.
        if (code.equals("500014")) {
            llNoSeller.setVisibility(View.VISIBLE);
            slSeller.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
        } else {
            ToastUtil.showShortToast(context, msg);
        }
    }

    @Override
    public void showFailed(String msg) {
        // Unlike networkError, this also shows the message as a toast.
        loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return here, before super.onActivityResult is reached.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Code 10 is the request code used by both SellerApplyActivity starts in onClick.
            case 10:
                presenter.start();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_apply, R.id.tv_buyer, R.id.btn_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                StartActivityUtil.start(activity, SellerApplyActivity.class, 10);
                break;
            case R.id.tv_buyer:
                // The buyer link acts the same as the back key.
                onBackPressed();
                break;
            case R.id.btn_edit:
                Bundle bundle = new Bundle();
                bundle.putParcelable("seller", mySeller);
                StartActivityUtil.start(activity, SellerApplyActivity.class, bundle, 10);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_white_message, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_help:
                // An empty saved token sends the user to LoginActivity instead of the chosen
                // screen; the messages item below does the same.
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : HelpActivity.class);
                break;
            case R.id.menu_language:
                StartActivityUtil.start(activity, LanguageActivity.class);
                break;
            case R.id.menu_msg:
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : MsgActivity.class);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
