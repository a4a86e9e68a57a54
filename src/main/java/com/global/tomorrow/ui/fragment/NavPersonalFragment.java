/*
 * Shows the buyer's personal page: the avatar and name from the stored profile, badge counts for
 * the cart, follows and live items, five order-status cells with counts, and a pager of order
 * lists. onCreateView binds the views and hands the fragment to a new BuyerPresenter. The
 * presenter's show callback fills in the counts. Each onResume checks whether PrefUtil holds a
 * non-empty token. If it does not, the page is reset to a logged-out state. If it does, a request
 * is started and the pager is rebuilt. Taps send a logged-out user to LoginActivity and anyone
 * else to the matching screen. hasJoin is shared by onResume, onClick and onActivityResult, and
 * decides which distributor screen opens.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.BuyerBase;
import com.global.tomorrow.model.entity.MyProfile;
import com.global.tomorrow.presenter.BuyerPresenter;
import com.global.tomorrow.ui.activity.DistributeMyActivity;
import com.global.tomorrow.ui.activity.DistributorApplyActivity;
import com.global.tomorrow.ui.activity.LoginActivity;
import com.global.tomorrow.ui.activity.OrderBuyerActivity;
import com.global.tomorrow.ui.activity.ProfileActivity;
import com.global.tomorrow.ui.activity.RefundBuyerActivity;
import com.global.tomorrow.ui.activity.SellerActivity;
import com.global.tomorrow.ui.activity.ShopFollowActivity;
import com.global.tomorrow.ui.activity.ShoppingCartActivity;
import com.global.tomorrow.ui.adapter.TabPagerAdapter;
import com.global.tomorrow.ui.contract.BuyerContract;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.PrefJsonUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.Utils;

/**
 * Description：个人订单页面
 */
public class NavPersonalFragment extends Fragment implements BuyerContract.View {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_payment_count)
    TextView tvPaymentCount;
    @BindView(R.id.tv_send_count)
    TextView tvSendCount;
    @BindView(R.id.tv_delivery_count)
    TextView tvDeliveryCount;
    @BindView(R.id.tv_rate_count)
    TextView tvRateCount;
    @BindView(R.id.tv_custom_count)
    TextView tvCustomCount;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Badges for the cart, followed goods and live entries. show() fills them, and the logged-out
     * branch of onResume hides or clears them.
     */
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_liv_count)
    TextView tvLiveCount;
    @BindView(R.id.rl_shopping_cart)
    ImageView rlShoppingCart;
    @BindView(R.id.rl_follow_goods)
    ImageView rlFollowGoods;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;

    /**
     * Set visible in onResume whenever a token exists; this class never hides it again.
     */
    @BindView(R.id.tv_seller)
    ImageView tvSeller;

    /**
     * Labels of the five status cells, in the order payment, sent, delivery, rate, custom.
     * setTvStatus switches them between white and grey.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;

    /**
     * Counts inside the five cells. pcount holds the pending-payment count, scount to-be-shipped,
     * dcount receipt, rcount to-be-evaluated and ccount refund.
     */
    @BindView(R.id.pcount)
    TextView pcount;
    @BindView(R.id.scount)
    TextView scount;
    @BindView(R.id.rcount)
    TextView rcount;
    @BindView(R.id.dcount)
    TextView dcount;
    @BindView(R.id.ccount)
    TextView ccount;

    /**
     * Backgrounds of the five cells; setTvStatus colours one of them as selected. The first four
     * also switch the pager when tapped.
     */
    @BindView(R.id.ll_payment)
    LinearLayout llpayment;
    @BindView(R.id.ll_sent)
    LinearLayout llsent;
    @BindView(R.id.ll_delivery)
    LinearLayout lldelivery;
    @BindView(R.id.ll_rate)
    LinearLayout llrate;
    @BindView(R.id.ll_custom)
    LinearLayout llcustom;

    /**
     * Root of the inflated layout, kept for the life of the fragment's view.
     */
    private View view;

    /**
     * Application context, assigned only in initView. onResume and onClick use it for preferences,
     * strings and image loading, so initView must have run before the first onResume.
     */
    private Context context;
    /**
     * Host activity, also set in initView; it is the launcher passed to every StartActivityUtil
     * call.
     */
    private Activity activity;

    /**
     * Created anew on each onCreateView, so a recreated view gets a fresh presenter bound to this
     * fragment.
     */
    private BuyerPresenter presenter;

    /**
     * True when the stored profile marks the user as a distributor, or after request 32 returns
     * OK. onClick reads it to choose between DistributeMyActivity and DistributorApplyActivity.
     */
    private boolean hasJoin = false; //分销商申请

    /**
     * The Bundle is empty and nothing in this class reads arguments back.
     */
    public static NavPersonalFragment newInstance() {
        Bundle args = new Bundle();
        NavPersonalFragment fragment = new NavPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_navigation_personal, container, false);
        ButterKnife.bind(this, view);
        // The presenter is built after bind, so any callback it makes during init finds the views
        // already assigned.
        presenter = new BuyerPresenter();
        presenter.init(this);
        return view;
    }

    /**
     * Sets the context and host fields that the rest of the class relies on. It also hides the
     * per-status badge views, since the cells' own count fields carry the numbers.
     */
    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        activity = getActivity();
        tvPaymentCount.setVisibility(View.GONE);
        tvSendCount.setVisibility(View.GONE);
        tvDeliveryCount.setVisibility(View.GONE);
        tvRateCount.setVisibility(View.GONE);
        tvCustomCount.setVisibility(View.GONE);
    }

    /**
     * Writes the buyer summary into the badges and cell counts. The goods badge is the sum of
     * collected products and followed shops; for example, 3 + 2 shows "5", and 0 + 0 hides the
     * badge. A zero live count leaves its text empty rather than hiding it. The five order counts
     * are always written, including "0".
     */
    @Override
    public void show(BuyerBase buyerBase) {
        tvCartCount.setText(String.valueOf(buyerBase.getShoppingCartCount()));
        tvCartCount.setVisibility(buyerBase.getShoppingCartCount() == 0 ? View.GONE : View.VISIBLE);
        tvGoodsCount.setText(String.valueOf(buyerBase.getProductCollectionCount() + buyerBase.getShopFollowCount()));
        tvGoodsCount.setVisibility((buyerBase.getProductCollectionCount() + buyerBase.getShopFollowCount()) == 0 ? View.GONE : View.VISIBLE);
        tvLiveCount.setText(buyerBase.getMyliveCount() == 0 ? "" : String.valueOf(buyerBase.getMyliveCount()));
        pcount.setText(String.valueOf(buyerBase.getPendingPaymentCount()));
        scount.setText(String.valueOf(buyerBase.getToBeShippedCount()));
        dcount.setText(String.valueOf(buyerBase.getReceiptCount()));
        rcount.setText(String.valueOf(buyerBase.getTobBeEvaluatedCount()));
        ccount.setText(String.valueOf(buyerBase.getRefundCount()));
    }

    /**
     * No loading indicator; the page keeps whatever it showed before.
     */
    @Override
    public void loading() {

    }

    /**
     * Failures are ignored, so the last counts stay on screen.
     */
    @Override
    public void showFailed(String msg) {

    }

    /**
     * Server error codes are ignored as well; nothing on the page changes.
     */
    @Override
    public void error(String code, String err) {

    }

    /**
     * A network error leaves the views untouched, like the other failure callbacks.
     */
    @Override
    public void networkError() {

    }

    /**
     * Runs each time the page comes back to the foreground, so a login or logout done in another
     * screen is reflected here.
     */
    @Override
    public void onResume() {
        super.onResume();
        com.global.tomorrow.utils.Log.d("onResume", "onResume");
        // No token means logged out: restore the default avatar and login prompt, hide the badges,
        // zero the counts and hide the pager.
        if (TextUtils.isEmpty(PrefUtil.getToken(context))) {
            ivIcon.setImageResource(R.drawable.default_user);
            tvUsername.setText(context.getString(R.string.my_login_register));
            tvCartCount.setVisibility(View.GONE);
            tvGoodsCount.setVisibility(View.GONE);
            tvLiveCount.setText("");
            pcount.setText("0");
            scount.setText("0");
            dcount.setText("0");
            rcount.setText("0");
            ccount.setText("0");
            viewPager.setVisibility(View.GONE);
            // Column 5 has no cell of its own, so every cell is drawn unselected.
            setTvStatus(5);
        } else {
            // Sends the summary request; the result reaches the page later through show().
            presenter.start();  //发送请求
            MyProfile profile = PrefJsonUtil.getProfile(context);
            // The seller entry is shown for any token, before the profile is checked.
            tvSeller.setVisibility(View.VISIBLE);
            // Without a stored profile the method returns early. The pager, its listener and
            // hasJoin then keep their previous state, and a pager hidden by the logged-out branch
            // stays hidden.
            if (profile == null) {
                ivIcon.setImageResource(R.drawable.default_user);
                tvUsername.setText("");
                return;
            }
            GlideUtil.load(context, activity, Utils.getImagePath(profile.getHeadPortrait()), ivIcon);
            tvUsername.setText(profile.getRealName());

            // Inside this branch the token and the profile are already known to be present, so the
            // value comes down to profile.isDistributor().
            hasJoin = (!TextUtils.isEmpty(PrefUtil.getToken(context)) && profile != null) && profile.isDistributor();//标识是否申请

            viewPager.setVisibility(View.VISIBLE);
            // Every title is an empty string.
            String[] titles = new String[]{"", "", "", ""};
            // A new adapter is made on every resume, using the child fragment manager because its
            // pages are nested inside this fragment.
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), titles, TabPagerAdapter.SOURCE_ORDER_BUYER);
            adapter.setTag(1);
            viewPager.setAdapter(adapter);
            // Each resume goes back to the first page and marks the payment cell as selected to
            // match.
            viewPager.setCurrentItem(0);
            tabLayout.setupWithViewPager(viewPager);
            setTvStatus(0);
            // Keeps the highlighted cell in step with swipes: page 0 maps to payment, 1 to sent, 2
            // to delivery and 3 to rate. setOnPageChangeListener replaces the previous listener,
            // so listeners do not pile up across resumes.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // A swipe to page 2, for example, highlights the delivery cell.
                    setTvStatus(position);
                }});
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.global.tomorrow.utils.Log.d("onPause", "onPause");
    }

    /**
     * Every target checks the token first; an empty token opens LoginActivity instead of the
     * target screen.
     */
    @OnClick({R.id.iv_icon, R.id.tv_username, R.id.rl_payment, R.id.rl_send, R.id.rl_delivery, R.id.rl_rate,
            R.id.rl_custom, R.id.rl_shopping_cart, R.id.rl_follow_goods, R.id.tv_seller,
            R.id.rl_all_order, R.id.ll_delivery, R.id.ll_rate, R.id.ll_payment, R.id.ll_sent, R.id.ll_custom, R.id.my_dis})

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seller:
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : SellerActivity.class);
                break;
            case R.id.rl_shopping_cart:
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : ShoppingCartActivity.class);
                break;
            case R.id.rl_follow_goods:
                StartActivityUtil.start(activity,TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : ShopFollowActivity.class);
                break;
            case R.id.tv_username:
            case R.id.iv_icon:
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : ProfileActivity.class);
                break;
            // The int "type" passed to OrderBuyerActivity runs from 0 for all orders up to 4 for
            // orders to rate. For example, rl_delivery passes 3.
            case R.id.rl_all_order:
                Bundle bundleAll = new Bundle();
                bundleAll.putInt("type", 0);
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : OrderBuyerActivity.class, bundleAll);
                break;
            case R.id.rl_payment:
                Bundle bundlePayment = new Bundle();
                bundlePayment.putInt("type", 1);
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : OrderBuyerActivity.class, bundlePayment);
                break;
            case R.id.rl_send:
                Bundle bundleSend = new Bundle();
                bundleSend.putInt("type", 2);
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : OrderBuyerActivity.class, bundleSend);
                break;
            case R.id.rl_delivery:
                Bundle bundleDelivery = new Bundle();
                bundleDelivery.putInt("type", 3);
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : OrderBuyerActivity.class, bundleDelivery);
                break;
            case R.id.rl_rate:
                Bundle bundleRate = new Bundle();
                bundleRate.putInt("type", 4);
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : OrderBuyerActivity.class, bundleRate);
                break;
            case R.id.rl_custom:
                // Refunds open their own activity with no type extra.
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : RefundBuyerActivity.class);
                break;
            // The payment, sent, delivery and rate cells move the in-page pager instead of opening
            // a screen. setTvStatus is called directly because onPageSelected does not fire when
            // the chosen page is already current.
            case R.id.ll_payment:
                if (!TextUtils.isEmpty(PrefUtil.getToken(context))) {
                    setTvStatus(0);
                    viewPager.setCurrentItem(0);
                } else
                    StartActivityUtil.start(activity, LoginActivity.class);
                break;
            case R.id.ll_sent:
                if (!TextUtils.isEmpty(PrefUtil.getToken(context))) {
                setTvStatus(1);
                viewPager.setCurrentItem(1);
                } else
                    StartActivityUtil.start(activity, LoginActivity.class);
                break;
            case R.id.ll_delivery:
                if (!TextUtils.isEmpty(PrefUtil.getToken(context))) {
                setTvStatus(2);
                viewPager.setCurrentItem(2);
                } else
                    StartActivityUtil.start(activity, LoginActivity.class);
                break;
            case R.id.ll_rate:
                if (!TextUtils.isEmpty(PrefUtil.getToken(context))) {
                setTvStatus(3);
                viewPager.setCurrentItem(3);
            } else
                StartActivityUtil.start(activity, LoginActivity.class);
                break;
            // The custom cell has no pager page, so it opens the refund list, as rl_custom does.
            case R.id.ll_custom:
                StartActivityUtil.start(activity, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : RefundBuyerActivity.class);
                break;
            // Launched through the fragment with request code 32, so the result comes back to this
            // fragment's onActivityResult. Logged-out users go to login; otherwise hasJoin picks
            // the distributor home or the application form.
            case R.id.my_dis:
                StartActivityUtil.start(activity, this, TextUtils.isEmpty(PrefUtil.getToken(context)) ? LoginActivity.class : (hasJoin ? DistributeMyActivity.class : DistributorApplyActivity.class), 32);
                break;
        }
    }

    /**
     * Marks one of the five cells as selected: background backgroud_gray with white label and
     * count. The other four get background gray_my, a font_gray label and a font_black count.
     * Column 5 leaves every cell unselected, and any other value changes nothing. For example,
     * column 2 highlights only the delivery cell.
     */
    public void setTvStatus(int column) {
        switch (column) {
            case 0:
                llpayment.setBackgroundColor(getResources().getColor(R.color.backgroud_gray));
                tv1.setTextColor(getResources().getColor(R.color.white));
                pcount.setTextColor(getResources().getColor(R.color.white));

                // Each case repeats the same three lines per cell, so a new colour must be changed
                // in all six cases.
                llsent.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv2.setTextColor(getResources().getColor(R.color.font_gray_color));
                scount.setTextColor(getResources().getColor(R.color.font_black_color));

                lldelivery.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv3.setTextColor(getResources().getColor(R.color.font_gray_color));
                dcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llrate.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv4.setTextColor(getResources().getColor(R.color.font_gray_color));
                rcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llcustom.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv5.setTextColor(getResources().getColor(R.color.font_gray_color));
                ccount.setTextColor(getResources().getColor(R.color.font_black_color));
                break;
            case 1:
                llpayment.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv1.setTextColor(getResources().getColor(R.color.font_gray_color));
                pcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llsent.setBackgroundColor(getResources().getColor(R.color.backgroud_gray));
                tv2.setTextColor(getResources().getColor(R.color.white));
                scount.setTextColor(getResources().getColor(R.color.white));

                lldelivery.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv3.setTextColor(getResources().getColor(R.color.font_gray_color));
                dcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llrate.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv4.setTextColor(getResources().getColor(R.color.font_gray_color));
                rcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llcustom.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv5.setTextColor(getResources().getColor(R.color.font_gray_color));
                ccount.setTextColor(getResources().getColor(R.color.font_black_color));
                break;
            case 2:
                llpayment.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv1.setTextColor(getResources().getColor(R.color.font_gray_color));
                pcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llsent.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv2.setTextColor(getResources().getColor(R.color.font_gray_color));
                scount.setTextColor(getResources().getColor(R.color.font_black_color));

                lldelivery.setBackgroundColor(getResources().getColor(R.color.backgroud_gray));
                tv3.setTextColor(getResources().getColor(R.color.white));
                dcount.setTextColor(getResources().getColor(R.color.white));

                llrate.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv4.setTextColor(getResources().getColor(R.color.font_gray_color));
                rcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llcustom.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv5.setTextColor(getResources().getColor(R.color.font_gray_color));
                ccount.setTextColor(getResources().getColor(R.color.font_black_color));
                break;
            case 3:
                llpayment.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv1.setTextColor(getResources().getColor(R.color.font_gray_color));
                pcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llsent.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv2.setTextColor(getResources().getColor(R.color.font_gray_color));
                scount.setTextColor(getResources().getColor(R.color.font_black_color));

                lldelivery.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv3.setTextColor(getResources().getColor(R.color.font_gray_color));
                dcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llrate.setBackgroundColor(getResources().getColor(R.color.backgroud_gray));
                tv4.setTextColor(getResources().getColor(R.color.white));
                rcount.setTextColor(getResources().getColor(R.color.white));

                llcustom.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv5.setTextColor(getResources().getColor(R.color.font_gray_color));
                ccount.setTextColor(getResources().getColor(R.color.font_black_color));
                break;
            case 4:
                llpayment.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv1.setTextColor(getResources().getColor(R.color.font_gray_color));
                pcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llsent.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv2.setTextColor(getResources().getColor(R.color.font_gray_color));
                scount.setTextColor(getResources().getColor(R.color.font_black_color));

                lldelivery.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv3.setTextColor(getResources().getColor(R.color.font_gray_color));
                dcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llrate.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv4.setTextColor(getResources().getColor(R.color.font_gray_color));
                rcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llcustom.setBackgroundColor(getResources().getColor(R.color.backgroud_gray));
                tv5.setTextColor(getResources().getColor(R.color.white));
                ccount.setTextColor(getResources().getColor(R.color.white));
                break;
            case 5:
                llpayment.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv1.setTextColor(getResources().getColor(R.color.font_gray_color));
                pcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llsent.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv2.setTextColor(getResources().getColor(R.color.font_gray_color));
                scount.setTextColor(getResources().getColor(R.color.font_black_color));

                lldelivery.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv3.setTextColor(getResources().getColor(R.color.font_gray_color));
                dcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llrate.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv4.setTextColor(getResources().getColor(R.color.font_gray_color));
                rcount.setTextColor(getResources().getColor(R.color.font_black_color));

                llcustom.setBackgroundColor(getResources().getColor(R.color.gray_my));
                tv5.setTextColor(getResources().getColor(R.color.font_gray_color));
                ccount.setTextColor(getResources().getColor(R.color.font_black_color));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so hasJoin stays as it was.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 32:
                // A successful result from the distributor screen marks the user as joined, so the
                // next tap opens DistributeMyActivity. onResume, which follows on return,
                // recomputes hasJoin from the stored profile when one exists.
                hasJoin = true;
                break;

        }
        // Called after local handling so the superclass still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
