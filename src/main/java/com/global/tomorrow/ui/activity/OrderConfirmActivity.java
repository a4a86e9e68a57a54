/*
 * Shows an order-confirmation screen for the cart items passed in the launching intent, then
 * submits them as an order. initView turns the items into display rows in list through getList,
 * then asks AddressPresenter for the user's addresses. The rows are told apart by type: 0 address,
 * 1 shop, 3 per-seller sum, and type 2 rows are read as products. show puts the chosen address row
 * at the top. The order button calls onClick, which turns the rows into a JSON order string and
 * passes it to OrderSubmitPresenter. Both presenters report through the same loading and error
 * callbacks, isSubmit tells which request they belong to, and done opens the payment screen and
 * closes this one.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.Address;
import com.global.tomorrow.model.entity.CartShow;
import com.global.tomorrow.model.entity.OrderConfirm;
import com.global.tomorrow.model.entity.OrderSubmit;
import com.global.tomorrow.model.entity.OrderSubmitSingle;
import com.global.tomorrow.presenter.AddressPresenter;
import com.global.tomorrow.presenter.OrderSubmitPresenter;
import com.global.tomorrow.ui.adapter.OrderConfirmAdapter;
import com.global.tomorrow.ui.contract.AddressContract;
import com.global.tomorrow.ui.contract.OrderSubmitContract;
import com.global.tomorrow.utils.ArithUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the adapter's click listener and as the view for both the address presenter and the
 * order-submit presenter, so the shared callbacks below can come from either request.
 */
public class OrderConfirmActivity extends BaseActivity implements OrderConfirmAdapter.OnItemClickListener,
        AddressContract.View, OrderSubmitContract.View {

    /**
     * Left package-private so OrderConfirmActivity_ViewBinding can assign these views when
     * ButterKnife.bind runs in onCreate.
     */
    Toolbar toolbar;
    RecyclerView recyclerView;
    LoadingView loadingView;
    TextView tvPrice;
    TextView tvPostage;

    /**
     * context comes from TomorrowApplication and is used for strings, toasts and the adapter,
     * while activity is this screen, kept for starting activities from inside the anonymous dialog
     * listeners.
     */
    private Context context;
    private Activity activity;

    private OrderConfirmAdapter adapter;

    private AddressPresenter presenter;

    private ProgressDialog dialog;

    /**
     * address and addressId hold the chosen delivery address; they stay null until show or the
     * address picker sets them, and onClick and done read them.
     */
    private Address.Bean address;

    private String currency, addressId, distributorId;

    /**
     * list is the adapter's backing list of display rows, filled in place so the adapter sees
     * every change; idList holds each seller id from the cart once, in first-seen order.
     */
    private List<CartShow> list = new ArrayList<>();
    private List<String> idList = new ArrayList<>();

    /**
     * Read from the intent with a default of 2; onClick treats 2 as the single-product path and
     * any other value as the multi-seller cart path.
     */
    private int source;

    /**
     * isSubmit is true from the start of a submit until a failure resets it, and sends the shared
     * callbacks to the progress dialog instead of loadingView; isContact is set when any seller
     * has more than one piece in the order.
     */
    private boolean isSubmit = false, isContact = false;

    /**
     * Both are filled by onClick: productOrder with the JSON order, and productSource with 0 for
     * the single product or 1 for the cart. done then forwards them to the payment screen.
     */
    private String productOrder = "";
    private int productSource = -1;



    /**
     * Views are bound before anything touches them, and the address presenter is created and given
     * this view here, while its request is started at the end of initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        context = TomorrowApplication.getContext();
        activity = this;
        presenter = new AddressPresenter();
        presenter.init(this);
    }

    /**
     * Order matters here: the adapter is attached to list before getList fills it, and getList
     * runs before presenter.start so the cart rows already exist when show inserts the address row
     * at index 0.
     */
    @Override
    public void initView() {
        setToolbar(toolbar, R.string.title_order_confirm);

        distributorId = getIntent().getStringExtra("distributorId");
        source = getIntent().getIntExtra("source",2);
        currency = getIntent().getStringExtra("currency");
        List<CartShow> cartList = getIntent().getParcelableArrayListExtra("cart");

        adapter = new OrderConfirmAdapter(context, this, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Non-cancellable progress dialog, used only while an order submit is in flight.
        dialog = new ProgressDialog(this);
        dialog.setMessage(context.getString(R.string.dialog_loading));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        getList(cartList);

        presenter.start();
    }

    /**
     * Success callback of the order submit: forwards the JSON order, address id, productSource as
     * a string and the order number to PaymentChannelActivity, then finishes with RESULT_OK for
     * whoever started this screen for a result.
     */
    @Override
    public void done(OrderConfirm orderConfirm) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable", orderConfirm);
        bundle.putString("productOrder", productOrder);
        bundle.putString("receiptAddressId", addressId);
        bundle.putString("source", productSource + "");
        bundle.putString("orderNo", orderConfirm.getOrderNo() + "");
        StartActivityUtil.start(activity, PaymentChannelActivity.class, bundle);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The same callback serves both presenters: a submit shows the blocking dialog, and the
     * address load shows loadingView's spinner.
     */
    @Override
    public void loading() {
        if (isSubmit) {
            dialog.show();
        } else {
            loadingView.loading();
        }
    }

    /**
     * On a failed submit, isSubmit is cleared so later callbacks go back to loadingView; a failed
     * address load shows loadingView's error state instead.
     */
    @Override
    public void networkError() {
        ToastUtil.showShortToast(context, R.string.toast_network_error);
        if (isSubmit) {
            dialog.dismiss();
            isSubmit = false;
        } else {
            loadingView.loadError();
        }
    }

    /**
     * Same routing as networkError, but the toast shows the message from the presenter.
     */
    @Override
    public void error(String msg) {
        ToastUtil.showShortToast(context, msg);
        if (isSubmit) {
            dialog.dismiss();
            isSubmit = false;
        } else {
            loadingView.loadError();
        }
    }

    /**
     * Receives the user's addresses. With none, a non-cancellable dialog either leaves the screen
     * or opens AddressAddActivity with request code 7; that result reloads the addresses in
     * onActivityResult, so this runs again.
     */
    @Override
    public void show(List<Address.Bean> addresses) {
        if (addresses.size() == 0) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(R.string.dialog_address_msg)
                    .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    }).setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", context.getString(R.string.title_address_add));
                            StartActivityUtil.start(activity, AddressAddActivity.class, bundle, 7);
                        }
                    }).create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK); // 改变主题是dialog的按钮的颜色
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        } else {
            // the default address wins, otherwise the first one
            for (int i = 0; i < addresses.size(); i++) {
                if (i == 0) {
                    address = addresses.get(i);
                }
                // Later defaults override earlier ones: for addresses a, b(default) and
                // c(default), the chosen address is c, and with no default it stays a.
                if ("1".equals(addresses.get(i).getIsDefault())) {
                    address = addresses.get(i);
                }
            }
            addressId = address.getId();
            loadingView.setGone();
            // The type 0 row at index 0 is where the adapter draws the address; onClick's
            // single-product path depends on it being there when it reads the product at index 2.
            CartShow cartAdd = new CartShow();
            cartAdd.setType(0); // address row
            this.list.add(0, cartAdd);
            adapter.setAddress(address);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailed(String msg) {
        ToastUtil.showShortToast(context, msg);
        if (isSubmit) {
            dialog.dismiss();
            isSubmit = false;
        } else {
            loadingView.loadError();
        }
    }

    /**
     * Turns the raw cart items into display rows and updates the totals bar. Example: items A1 and
     * A2 of seller s1, then B1 of s2, become shop s1, A1, A2, sum s1, shop s2, B1, sum s2.
     */
    private void getList(List<CartShow> cartList) {
        // group cart items by seller, each group headed by a shop row
        List<CartShow> preList = new ArrayList<>();
        for (int j = 0; j < cartList.size(); j++) {
            // idList keeps each seller once for the per-seller piece count below.
            if (!idList.contains(cartList.get(j).getUserSellerId())) {
                idList.add(cartList.get(j).getUserSellerId());
            }
            boolean isExist = false;
            for (CartShow cartShow : preList) {
                if (cartShow.getUserSellerId().equals(cartList.get(j).getUserSellerId())) {
                    isExist = true;
                }
            }
            // A shop row is made from the first item of each seller and placed just before it;
            // later items of that seller are appended where they fall in cart order.
            if (!isExist) {
                CartShow itemShop = new CartShow();
                itemShop.setType(1); // shop row
                itemShop.setUserSellerId(cartList.get(j).getUserSellerId());
                itemShop.setIdentifier(cartList.get(j).getIdentifier());
                itemShop.setShopName(cartList.get(j).getShopName());
                preList.add(itemShop);
            }
            preList.add(cartList.get(j));
        }
        // append a sum row after each seller's group
        double allPostage = 0;
        double allPrice = 0;
        int allPurchaseCount = 0;
        // Totals run over every row in preList, shop rows included, and each row is added before
        // the seller-change check.
        for (int i = 0; i < preList.size(); i++) {
            allPostage = ArithUtil.add(allPostage, preList.get(i).getPostage());
            allPrice = ArithUtil.add(allPrice, ArithUtil.mul(preList.get(i).getPrice(), preList.get(i).getPurchaseCount()));
            allPurchaseCount = allPurchaseCount + preList.get(i).getPurchaseCount();
            if (i > 0) {
                // When the seller changes, the running totals, taken after adding the current row,
                // go into a type 3 row for the previous seller placed before the current row, and
                // then restart at zero.
                if (!preList.get(i).getUserSellerId().equals(preList.get(i - 1).getUserSellerId())) {
                    CartShow sum = new CartShow();
                    sum.setPostage(allPostage);
                    sum.setPrice(allPrice);
                    sum.setPurchaseCount(allPurchaseCount);
                    sum.setUserSellerId(preList.get(i - 1).getUserSellerId());
                    sum.setCurrency(preList.get(i - 1).getCurrency());
                    sum.setType(3); // sum row
                    this.list.add(sum);
                    allPostage = 0;
                    allPrice = 0;
                    allPurchaseCount = 0;
                }
            }
            this.list.add(preList.get(i));
            // The last seller's sum row goes after its final row, since no later seller change
            // would add it.
            if (i == preList.size() - 1) {
                CartShow sum = new CartShow();
                sum.setPostage(allPostage);
                sum.setPrice(allPrice);
                sum.setPurchaseCount(allPurchaseCount);
                sum.setUserSellerId(preList.get(i).getUserSellerId());
                sum.setCurrency(preList.get(i).getCurrency());
                sum.setType(3);
                this.list.add(sum);
            }
        }

        // more than one piece from a seller means the price has to be agreed with the seller
        isContact = false;
        for (String id : idList) {
            int purchaseCount = 0;
            for (CartShow cartShow : this.list) {
                if (id.equals(cartShow.getUserSellerId()) && cartShow.getType()==2) {
                    purchaseCount = purchaseCount + cartShow.getPurchaseCount();
                }
            }
            // Example: one item with purchaseCount 2, or two items of 1 each from the same seller,
            // add up to 2 and set isContact; break stops at the first such seller.
            if (purchaseCount > 1) {
                isContact = true;
                break;
            }
        }

        // Grand totals come only from the type 3 rows, and the price includes each seller's
        // postage. Example: sums of (postage 5, price 20) and (3, 10) give price 38 and postage 8.
        double price=0;
        double postage=0;
        for (CartShow cartShow : this.list) {
            if (cartShow.getType()==3) {
                postage = ArithUtil.add(postage,cartShow.getPostage());
                price = ArithUtil.add(price,ArithUtil.add(cartShow.getPostage(),cartShow.getPrice()));
            }
        }
        // A negative postage total or isContact replaces the price with the contact-seller text
        // and hides the postage line.
        if (postage < 0 || isContact) {
            tvPrice.setText(context.getString(R.string.goods_detail_seller));
            tvPostage.setVisibility(View.GONE);
        } else {
            tvPrice.setText(DBManager.getCurrencySymbol(currency) + price);
            tvPostage.setVisibility(View.VISIBLE);
            tvPostage.setText(context.getString(R.string.order_postage, DBManager.getCurrencySymbol(currency)  + postage));
        }
        adapter.notifyDataSetChanged();
    }




    /**
     * Repeats getList's isContact check and totals over the current rows of list, which the
     * adapter also holds, so the bar follows an item click; unlike getList it does not rebuild any
     * rows.
     */
    @Override
    public void onItemClick() {
        adapter.notifyDataSetChanged();

        isContact = false;
        for (String id : idList) {
            int purchaseCount = 0;
            for (CartShow cartShow : this.list) {
                if (id.equals(cartShow.getUserSellerId()) && cartShow.getType()==2) {
                    purchaseCount = purchaseCount + cartShow.getPurchaseCount();
                }
            }
            if (purchaseCount > 1) {
                isContact = true;
                break;
            }
        }

        double postage=0;
        double price=0;
        for (CartShow cartShow : this.list) {
            if (cartShow.getType()==3) {
                postage = ArithUtil.add(postage,cartShow.getPostage());
                price = ArithUtil.add(price,ArithUtil.add(cartShow.getPostage(),cartShow.getPrice()));
            }
        }
        if (postage < 0 || isContact) {
            tvPrice.setText(context.getString(R.string.goods_detail_seller));
            tvPostage.setVisibility(View.GONE);
        } else {
            tvPrice.setText(DBManager.getCurrencySymbol(currency) + price);
            tvPostage.setVisibility(View.VISIBLE);
            tvPostage.setText(context.getString(R.string.order_postage, DBManager.getCurrencySymbol(currency)  + postage));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the address list with request code 25; the picked address comes back in
     * onActivityResult.
     */
    @Override
    public void onItemClick(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("source", 25);
        StartActivityUtil.start(activity, AddressActivity.class, bundle, 25);
    }

    /**
     * Request 7 reloads addresses whether the user saved or cancelled, so show runs again and
     * reopens the empty-address dialog if there is still none. Request 25 counts only on RESULT_OK
     * with data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_CANCELED:
                if (requestCode == 7) {
                    presenter.start();
                }
                break;
            case RESULT_OK:
                if (requestCode == 7) {
                    presenter.start();
                } else if (requestCode == 25) {
                    if (data == null) {
                        // Returning here also skips super.onActivityResult.
                        return;
                    }
                    Address.Bean selected = data.getParcelableExtra("address");
                    if (selected != null) {
                        address = selected;
                        addressId = selected.getId();
                    }
                    adapter.setAddress(selected);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bound to the order button by the view binding. Builds productOrder as a JSON array with one
     * object per seller, each holding the seller id, fixed currency and shipping values and a list
     * of product objects, then submits through a fresh OrderSubmitPresenter with isSubmit set.
     */
    public void onClick() {
        JSONArray jsonArray = new JSONArray();

        // With source 2 the rows are address, shop, product and sum, so index 2 is the only
        // product; this needs show to have inserted the address row first.
        if (source == 2) {
            // single product: address, shop and product rows
            JSONObject jsonObject = new JSONObject();
            JSONArray productArray = new JSONArray();
            OrderSubmitSingle orderSubmit = new OrderSubmitSingle();
            orderSubmit.setProductTranslationId(list.get(2).getId());
            orderSubmit.setProductPropertyId(list.get(2).getProductPropertyId());
            orderSubmit.setPurchaseCount(String.valueOf(list.get(2).getPurchaseCount()));
            orderSubmit.setReceiptAddressId(addressId);

            try {
                jsonObject.put("userSellerId", "" + list.get(2).getUserSellerId());
                jsonObject.put("currency", "CNY");
                jsonObject.put("typeOfShipping", "慢");

                JSONObject productObject = new JSONObject();
                CartShow cart = list.get(2);
                productObject.put("cartId", cart.getCartId());
                productObject.put("productPropertyId", cart.getProductPropertyId());
                productObject.put("productId", cart.getId());
                productObject.put("productTranslationId", cart.getProductTranslationId());
                productObject.put("price", "" + cart.getPrice());
                productObject.put("productnum", "" + cart.getPurchaseCount());
                productArray.put(productObject);

                jsonObject.accumulate("list", productArray);

                jsonArray.put(jsonObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
            productOrder = jsonArray.toString();
            productSource = 0;

            isSubmit = true;
            OrderSubmitPresenter submitPresenter = new OrderSubmitPresenter();
            submitPresenter.init(this);
            // Reads the address fields directly, so this call depends on show or the address
            // picker having set address.
            submitPresenter.start(addressId, address.getCountryCode(), address.getContactNo(), address.getAddress(), address.getUserName(),
                    "0", distributorId, productSource, isContact ? 1 : 0, productOrder);
        } else {
            // Seller ids are taken from the shop rows in display order; this local list hides the
            // idList field.
            List<String> idList = new ArrayList<>();
            for (CartShow cart : list) {
                if (cart.getType()==1) {
                    idList.add(cart.getUserSellerId());
                }
            }
            List<OrderSubmit> orderList = new ArrayList<>();

            try {
                for (String id : idList) {
                    OrderSubmit orderSubmit = new OrderSubmit();
                    orderSubmit.setReceiptAddressId(addressId);
                    orderSubmit.setUserSellerId(id);

                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("userSellerId", "" + id);
                    jsonObject.put("currency", "CNY");
                    jsonObject.put("typeOfShipping", "慢");

                    JSONArray productArray = new JSONArray();
                    List<OrderSubmit.Detail> detailList = new ArrayList<>();
                    // For each seller, its type 3 row supplies postage and currency for the
                    // OrderSubmit object, and each of its type 2 rows adds both a Detail and a
                    // JSON product entry.
                    for (CartShow cart : list) {
                        if (id.equals(cart.getUserSellerId()) && cart.getType()==3) {
                            orderSubmit.setPostage(String.valueOf(cart.getPostage()));
                            orderSubmit.setCurrency(cart.getCurrency());
                        }

                        if (id.equals(cart.getUserSellerId()) && cart.getType()==2) {
                            OrderSubmit.Detail detail = new OrderSubmit.Detail();
                            detail.setId(cart.getCartId());
                            detail.setPurchaseCount(String.valueOf(cart.getPurchaseCount()));
                            detailList.add(detail);

                            JSONObject productObject = new JSONObject();
                            productObject.put("cartId", cart.getCartId());
                            productObject.put("productPropertyId", cart.getProductPropertyId());
                            productObject.put("productId", cart.getId());
                            productObject.put("productTranslationId", cart.getProductTranslationId());
                            productObject.put("price", "" + cart.getPrice());
                            productObject.put("productnum", "" + cart.getPurchaseCount());
                            productArray.put(productObject);
                        }
                    }

                    jsonObject.put("list", productArray);

                    orderSubmit.setDetailList(detailList);
                    orderList.add(orderSubmit);

                    jsonArray.put(jsonObject);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            productOrder = jsonArray.toString();
            productSource = 1;

            isSubmit = true;
            OrderSubmitPresenter submitPresenter = new OrderSubmitPresenter();
            submitPresenter.init(this);
            submitPresenter.start(addressId, address.getCountryCode(), address.getContactNo(), address.getAddress(), address.getUserName(),
                    "0", distributorId,productSource,isContact ? 1 : 0, productOrder);
        }
    }

}
