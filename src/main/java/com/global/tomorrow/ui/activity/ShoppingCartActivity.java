/*
 * Shows the shopping cart as a list of seller header rows (type 1) and goods rows (type 2). The
 * user can tick single goods, a whole seller or everything, then send the ticked goods to order
 * confirmation. ShoppingCartPresenter loads the rows on resume, on swipe, after a delete and after
 * a confirmed order, and show() refills the list the adapter shares. Every tick change ends in
 * checkAllAndCount(), which redraws the rows and recomputes the total, the item count and the
 * check-all icon. Ticks are held to one currency, kept in checkedCurrency, which also picks the
 * total's symbol and goes to the order screen.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.CartShow;
import com.global.tomorrow.presenter.CartDelPresenter;
import com.global.tomorrow.presenter.ShoppingCartPresenter;
import com.global.tomorrow.ui.adapter.ShoppingCartAdapter;
import com.global.tomorrow.ui.contract.DeleteContract;
import com.global.tomorrow.ui.contract.ShoppingCartContract;
import com.global.tomorrow.utils.ArithUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页面
 */
public class ShoppingCartActivity extends BaseActivity implements ShoppingCartAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, ShoppingCartContract.View, DeleteContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.check_all)
    TextView checkAll;
    @BindView(R.id.btn_buyer)
    Button btnBuyer;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Set in initView to the application context and used for strings, drawables and toasts;
     * dialogs and screen starts use activity instead.
     */
    private Context context;
    private Activity activity;
    private ProgressDialog dialog;
    /**
     * The adapter is given this same instance, so show() must clear and refill it in place rather
     * than assign a new list.
     */
    private List<CartShow> list = new ArrayList<>();
    private ShoppingCartAdapter adapter;
    /**
     * True while a swipe reload or a reload after a delete runs; loading() then skips the
     * full-page loading view so the rows stay visible.
     */
    private boolean isRefresh = false;
    /**
     * Mirrors whether every row is ticked, as last computed by checkAllAndCount(); the check-all
     * click flips it.
     */
    private boolean isCheckAll = false;
    /**
     * Set while a delete request runs so loading() shows the blocking progress dialog; cleared by
     * delete() and by every failure callback.
     */
    private boolean isDeleting = false;
    /**
     * Currency of the current selection: ticking goods in another currency is refused, the footer
     * takes its symbol from it, and it is passed to order confirmation. It stays null until a row
     * is ticked or check-all succeeds.
     */
    private String checkedCurrency;

    private ShoppingCartPresenter presenter; //购物车Presenter

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_cart);
        ButterKnife.bind(this);
        presenter = new ShoppingCartPresenter();
        presenter.init(this);
    }

    @Override
    public void initView() {
        context = TomorrowApplication.getContext();
        activity = this;
        setToolbar(toolbar, R.string.title_shopping_cart);
        refreshLayout.setColorSchemeResources(R.color.font_orange_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ShoppingCartAdapter(context,activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Tapping the toolbar scrolls back to the top; the scroll is posted so it runs after any
        // pending layout, and nothing happens when the list is empty.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView == null) {
                    return;
                }
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null&&list.size()>0) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the front, so changes made on other screens show up here.
        presenter.start();
    }

    /*Swipe刷新*/
    @Override
    public void onRefresh() {
        // Only records that this load is a refresh; the swipe layout already shows its own
        // spinner, so loading() leaves the page view alone.
        setRefreshLoading(true);
        presenter.start();
    }

    /* 删除商品*/
    @Override
    public void onDelete(final int position) {
        // Nothing is sent until the user confirms. On OK a separate CartDelPresenter bound to this
        // activity sends the row's cart id and answers through delete() or the error callbacks.
        new AlertDialog.Builder(activity).setMessage(R.string.system_delete_msg).setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Set before the request so that a loading() call made during it opens the
                // progress dialog rather than the page loading view.
                isDeleting = true;
                CartDelPresenter delPresenter = new CartDelPresenter();
                delPresenter.init(ShoppingCartActivity.this);
                delPresenter.delete(list.get(position).getCartId());
            }
        }).create().show();
    }

    /*checkBox点击事件*/
    @Override
    public void onItemClick() {
        checkAllAndCount();
    }

    /*Item点击事件*/
    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id",list.get(position).getProductTranslationId());
        StartActivityUtil.start(activity, GoodsDetailActivity.class,bundle);
    }

    /*多选框点击回调 币种不同时给出提示*/
    @Override
    public void onItemClick(int position, int type) {
        // A seller header tick must match the currency of the row right after the header when any
        // goods are already ticked. For example, with goods in USD ticked, a header followed by a
        // EUR row is refused with a toast. Otherwise every row of that seller, header included,
        // takes the opposite of the header's previous state.
        if (type == 1) {//卖家选中CheckBox
            boolean checked = list.get(position).isCheck();
            if (!checked) {//之前未选中
                int count = 0;
                // After this loop checkedCurrency holds the currency of the last ticked goods row,
                // and count tells whether any goods are ticked at all.
                for (CartShow c : list) {
                    if (c.getType() == 2 && c.isCheck()) {//判断是否存在选中商品币种与卖家币种不同
                        checkedCurrency = c.getCurrency();
                        count++;
                    }
                }
                if (count > 0 && !TextUtils.isEmpty(checkedCurrency) && !list.get(position + 1).getCurrency().equals(checkedCurrency)) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_currency_more_than_one));
                    return;
                }
            }
            // Set whether ticking or unticking, so the footer keeps this seller's currency symbol
            // even after the seller is cleared.
            checkedCurrency = list.get(position + 1).getCurrency();//选中或取消左下角币种符号已checkedCurrency为准
            for (CartShow c : list) {
                if (list.get(position).getUserSellerId().equals(c.getUserSellerId())) {//取同一卖家商品全选或全不选
                    c.setCheck(!checked);
                }
            }
        } else {//商品选中CheckBox
            // Ticking a single goods row follows the same currency check against the already
            // ticked goods, then toggles only that row.
            boolean checked = list.get(position).isCheck();
            if (!checked) {
                int count = 0;
                for (CartShow c : list) {
                    if (c.getType() == 2 && c.isCheck()) {//判断是否存在选中商品币种与卖家币种不同
                        checkedCurrency = c.getCurrency();
                        count++;
                    }
                }
                if (count > 0 && !TextUtils.isEmpty(checkedCurrency) && !list.get(position).getCurrency().equals(checkedCurrency)) {
                    ToastUtil.showShortToast(context, context.getString(R.string.toast_currency_more_than_one));
                    return;
                }
            }
            checkedCurrency = list.get(position).getCurrency();//选中或取消左下角币种符号已checkedCurrency为准
            list.get(position).setCheck(!checked);
            // Unticking goods also unticks its seller's header, since that seller is no longer
            // fully selected.
            if (checked) {//之前为选中
                for (CartShow c : list) {//取消左上角同一卖家全选
                    if (list.get(position).getUserSellerId().equals(c.getUserSellerId()) && c.getType() == 1) {
                        c.setCheck(false);
                    }
                }
            } else {
                // Ticking goods re-derives the header: index ends at this seller's header row and
                // isAll stays true only if no goods row of the seller is still unticked. For a
                // seller with two goods where one was ticked, ticking the second makes the header
                // ticked.
                int index = 0;
                boolean isAll = true;
                for (int i = 0; i < list.size(); i++) {//判断所有同一卖家的商品是否都选中
                    if (list.get(position).getUserSellerId().equals(list.get(i).getUserSellerId()) && list.get(i).getType() == 1) {
                        index = i;
                    }
                    if (list.get(position).getUserSellerId().equals(list.get(i).getUserSellerId()) && list.get(i).getType() == 2 && !list.get(i).isCheck()) {
                        isAll = false;
                    }
                }
                list.get(index).setCheck(isAll);
            }
        }
        checkAllAndCount();
    }

    /*全选、结算按钮点击回调*/
    @OnClick({R.id.check_all, R.id.btn_buyer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_all://全选
                // Refused with a toast when the goods rows hold more than one currency. The first
                // goods row's currency is compared with the rest and, if all agree, becomes
                // checkedCurrency.
                String currency = null;
                for (CartShow c : list) {
                    if (c.getType() == 2) {//判断币种是否相同
                        if (TextUtils.isEmpty(currency)) {
                            currency = c.getCurrency();
                        } else if (!currency.equals(c.getCurrency())) {
                            ToastUtil.showShortToast(context, context.getString(R.string.toast_currency_more_than_one));
                            return;
                        }
                    }
                }
                if (currency != null) checkedCurrency = currency;
                // Flips from the rows' current state, which checkAllAndCount() keeps in isCheckAll.
                isCheckAll = !isCheckAll;
                for (CartShow cartShow : list) {
                    cartShow.setCheck(isCheckAll);
                }
                checkAllAndCount();
                break;
            case R.id.btn_buyer://结算 下订单
                // Only ticked goods rows are ordered; header rows are left out even when ticked.
                List<CartShow> orderList = new ArrayList<>();
                for (CartShow cartShow : list) {
                    if (cartShow.isCheck() && cartShow.getType() == 2) {
                        orderList.add(cartShow);
                    }
                }
                if (orderList.size() == 0) {
                    ToastUtil.showShortToast(context, R.string.toast_cart_goods_check);
                    return;
                }
                Bundle bundle = new Bundle();
                // The cast holds because orderList is built as an ArrayList above.
                bundle.putParcelableArrayList("cart", (ArrayList<? extends Parcelable>) orderList);
                bundle.putInt("source", 1);
                bundle.putString("currency", checkedCurrency);
                // Request code 30 is matched in onActivityResult, which reloads the cart when the
                // order screen returns RESULT_OK.
                StartActivityUtil.start(activity, OrderConfirmActivity.class, bundle, 30);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here without reloading.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 30) {
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /* 计算总价*/
    private void checkAllAndCount() {
        // Callers change tick state before calling, so the rows are redrawn first.
        adapter.notifyDataSetChanged();
        double money = 0;
        boolean isAll = true;
        int count = 0;
        for (CartShow c : list) {
            if (c.isCheck()) {
                money = ArithUtil.add(money, ArithUtil.mul(c.getPrice(), c.getPurchaseCount()));
                count += c.getPurchaseCount();
            } else {
                if (isAll) {
                    isAll = false;
                }
            }
        }
        //设置全选按钮颜色值
        checkAll.setCompoundDrawablesWithIntrinsicBounds(isAll ? ContextCompat.getDrawable(context, R.drawable.icon_cart_checked)
                : ContextCompat.getDrawable(context, R.drawable.icon_cart_check), null, null, null);
        // The symbol follows checkedCurrency; the total is printed with Java's default
        // double-to-string form.
        tvCount.setText(String.format("%s%s", DBManager.getCurrencySymbol(checkedCurrency), money));
        btnBuyer.setText(context.getString(R.string.cart_buyer) + "(" + count + ")");
        // Stored so the next check-all click flips from the rows' real state rather than the last
        // button press.
        isCheckAll = isAll;
    }
    /*显示购物车*/
    @Override
    public void show(List<CartShow> res) {
        // The presenter's rows replace the list's contents in place because the adapter holds the
        // same list.
        list.clear();
        list.addAll(res);
        // An empty cart shows the no-goods view but still runs checkAllAndCount() so the footer
        // resets to zero.
        if (list.size() == 0) {
            loadingView.noData(R.string.tips_no_goods);
            checkAllAndCount();
            setRefreshLoading(false);
            return;
        }
        loadingView.setGone();
        checkAllAndCount();
        setRefreshLoading(false);
    }
    /*删除购物车列表其中一项*/
    @Override
    public void delete(String result) {
        // After a successful delete the cart is reloaded as a refresh, so the page loading view is
        // not shown over the rows.
        dialog.dismiss();
        isDeleting = false;
        setRefreshLoading(true);
        presenter.start();
    }

    @Override
    public void loading() {
        // A running delete takes the modal dialog; a first load or a resume reload takes the page
        // loading view; a swipe refresh shows neither.
        if(isDeleting){
            dialog.show();
        }else if (!isRefresh) {
            loadingView.loading();
        }
    }

    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
        dialog.dismiss();
        isDeleting = false;
        loadingView.loadError();
        setRefreshLoading(false);
    }

    @Override
    public void error(String msg) {
        dialog.dismiss();
        isDeleting = false;
        loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false);
    }

    @Override
    public void showFailed(String msg) {
        dialog.dismiss();
        isDeleting = false;
        loadingView.loadError();
        ToastUtil.showShortToast(context, msg);
        setRefreshLoading(false);
    }

    /**
     * Passing false also stops the swipe spinner; passing true only records that the next
     * loading() call belongs to a refresh.
     */
    private void setRefreshLoading(boolean loading) {
        this.isRefresh = loading;
        if (!loading) {
            refreshLayout.setRefreshing(false);
        }
    }
}
