/*
 * Shows one tab of a buyer's orders as a paged list with pull-to-refresh and load-more. Pages are
 * fetched through OrderPresenter and come back through the OrderContract.View callbacks show,
 * loading, networkError, error and showFailed. The request triggers and those callbacks share the
 * isRefresh and isLoading flags and the page counter, which decide whether a page replaces or
 * extends the list and what to undo on failure. Row buttons dispatch on the order's payment status
 * to cancel, pay, chat, refund, track, confirm, delete or rate. Cancel and delete edit the list in
 * place, while confirm, and a RESULT_OK return from the payment, rating or refund screens, reload
 * page one.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.PersonChangeCount;
import com.global.tomorrow.model.entity.OrderBase;
import com.global.tomorrow.model.entity.OrderConfirm;
import com.global.tomorrow.model.entity.OrderItem;
import com.global.tomorrow.model.entity.SellerBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OrderPresenter;
import com.global.tomorrow.ui.activity.ChatActivity;
import com.global.tomorrow.ui.activity.LogisticsActivity;
import com.global.tomorrow.ui.activity.OrderDetailActivity;
import com.global.tomorrow.ui.activity.PaymentChannelActivity;
import com.global.tomorrow.ui.activity.RateActivity;
import com.global.tomorrow.ui.activity.RefundActivity;
import com.global.tomorrow.ui.adapter.OrderBuyerAdapter;
import com.global.tomorrow.ui.adapter.OrderBuyerRefundAdapter;
import com.global.tomorrow.ui.contract.OrderContract;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.ArithUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderBuyerFragment extends Fragment
    implements OrderBuyerAdapter.OnItemClickListener, OrderContract.View,
    SwipeRefreshLayout.OnRefreshListener, OrderBuyerRefundAdapter.OnItemClickListener,
    LoadMoreRecyclerView.OnLoadMoreListener {

  /**
   * Holds the tab position; initView passes it through getStatus to get the status that every
   * presenter request sends.
   */
  public static final String ARGS_PAGE = "args_position";
  /**
   * Selects which of the two position-to-status mappings getStatus uses: 0 or anything else.
   */
  public static final String ARGS_TAG = "args_tag";

  /**
   * Button ids passed to onItemClick(position, button); what each one does depends on the row's
   * payment status.
   */
  public static final int BUTTON_ONE = 1;
  public static final int BUTTON_TWO = 2;
  public static final int BUTTON_THREE = 3;

  /**
   * Set by OrderBuyerFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and set back
   * to null on unbind.
   */
  LoadMoreRecyclerView recyclerView;
  SwipeRefreshLayout refreshLayout;
  LoadingView loadingView;

  /**
   * One progress dialog, made in initView and shown while a cancel, confirm or delete request
   * runs, so those actions need initView to have run; the local AlertDialogs named dialog shadow
   * it, hence OrderBuyerFragment.this.dialog.
   */
  ProgressDialog dialog;

  /**
   * The application context from TomorrowApplication is used for strings, toasts and network
   * calls, while activity is used for dialogs, the layout manager and screen launches.
   */
  private Context context;
  private Activity activity;

  private OrderPresenter presenter;
  private OrderBuyerAdapter adapter;
  private OrderBuyerRefundAdapter adapter2;

  /**
   * Computed once in initView from the tab position and tag, then sent unchanged with every page
   * request.
   */
  private int status;
  private int tag;
  /**
   * One-based page number: reset to 1 on refresh, raised before a load-more request and lowered
   * again if that request fails.
   */
  private int page = 1;
  private int pageSize = 10;

  /**
   * These two flags describe the request in flight; both false means the first load. Callbacks
   * read them to choose between replacing and appending rows, and between the full-screen loading
   * or error view and a toast only.
   */
  private boolean isRefresh = false;
  private boolean isLoading = false;

  /**
   * Backing list shared with the adapter; after any show() its last element is footerItem. One
   * order can span several rows sharing an id, and rows of type 4 with that id are the ones
   * gathered for the detail, rating and removal code.
   */
  private List<OrderItem> list = new ArrayList<>();
  /**
   * A single footer row reused across loads: type 1 while more pages remain, type 2 once the last
   * page is shown.
   */
  private OrderItem footerItem = new OrderItem();
  private PersonChangeCount personChangeCount;

  /**
   * Both values go into the arguments Bundle so they survive fragment re-creation and are read
   * back in onCreate and initView.
   */
  public static OrderBuyerFragment newInstance(int position, int tag) {

    OrderBuyerFragment fragment = new OrderBuyerFragment();
    Bundle args = new Bundle();
    args.putInt(ARGS_PAGE, position);
    args.putInt(ARGS_TAG, tag);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read here so that tag is already set when initView calls getStatus, whose mapping depends on
    // it.
    tag = getArguments().getInt(ARGS_TAG);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Views are bound before the presenter is made, so the bound fields are ready for any
    // presenter callback.
    View view = inflater.inflate(R.layout.fragment_order_buyer, container, false);
    ButterKnife.bind(this, view);
    presenter = new OrderPresenter();
    presenter.init(this);
    return view;
  }

  @Override public void initView() {
    context = TomorrowApplication.getContext();
    activity = getActivity();
    status = getStatus(getArguments().getInt(ARGS_PAGE));
    refreshLayout.setColorSchemeResources(R.color.font_orange_color);
    // Footer starts as type 1, meaning more pages may follow.
    footerItem.setType(1);

    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    adapter = new OrderBuyerAdapter(context, activity, list);
    adapter.setOnItemClickListener(this);
    recyclerView.setAdapter(adapter);
    // First request: with isRefresh and isLoading both false, loading() shows the full-screen
    // loading view and show() replaces the list.
    presenter.start(1,status, page, pageSize);

    refreshLayout.setOnRefreshListener(this);
    recyclerView.setOnLoadMoreListener(this);

    dialog = new ProgressDialog(activity);
    dialog.setMessage(context.getString(R.string.dialog_loading));
    dialog.setCancelable(false);
  }

  /**
   * Also called after a receipt is confirmed and after a payment, rating or refund screen returns
   * RESULT_OK. Because isLoading becomes false, show() clears the list and starts again from page
   * 1.
   */
  @Override public void onRefresh() {
    setRefreshLoading(true, false);
    page = 1;
    presenter.start(1,status, page, pageSize);
  }

  @Override public void onLoadMore() {
    // page is advanced before the request, and isLoading is set so show() appends instead of
    // clearing; a failure takes page back and leaves the rows shown.
    page++;
    setRefreshLoading(false, true);
    presenter.start(1,status, page, pageSize);
  }

  @Override public void show(List<OrderItem> list, int pageCount) {
    // Not appending (first load or refresh): the list is cleared and the footer re-added as its
    // only element, so the insert below always lands before the footer; a pageCount of 0 shows the
    // empty-order state instead of hiding the loading view.
    if (!isLoading) {
      if (pageCount == 0) {
        loadingView.noData(R.string.tips_no_order);
      } else {
        loadingView.setGone();
      }
      this.list.clear();
      this.list.add(footerItem);
    }

    recyclerView.setPage(page, pageCount);
    // For example, page 2 of 3 keeps type 1, and page 3 of 3 gives type 2; a pageCount of 0 with
    // page 1 also gives type 2.
    footerItem.setType(page >= pageCount ? 2 : 1);
    // New rows go just before the footer. With [A, B, footer] and a page returning [C, D], the
    // insert index is 2, giving [A, B, C, D, footer]; appending therefore relies on the footer
    // already being in the list.
    this.list.addAll(this.list.size() - 1, list);
    adapter.notifyDataSetChanged();
    // Clears both flags and stops both spinners, ending the request whether it replaced or
    // appended rows.
    setRefreshLoading(false, false);
  }

  @Override public void loading() {
    // Refresh and load-more have their own spinners, so only the first load covers the screen.
    if (!isRefresh && !isLoading) {
      loadingView.loading();
    }
  }

  @Override public void networkError() {
    ToastUtil.showShortToast(context, context.getString(R.string.toast_network_error));
    // Undoing the increment from onLoadMore means the next scroll asks for the same page again.
    // Only the first load shows the error screen, so rows already shown stay visible after a
    // failed refresh or load-more.
    if (isLoading) page--;
    if (!isRefresh && !isLoading) loadingView.loadError();
    setRefreshLoading(false, false);
  }

  @Override public void error(String msg) {
    // Same recovery as networkError, but the toast shows the message passed in.
    if (isLoading) page--;
    if (!isRefresh && !isLoading) loadingView.loadError();
    ToastUtil.showShortToast(context, msg);
    setRefreshLoading(false, false);
  }

  @Override public void showFailed(String result) {
    // Same recovery again, with the failure result as the toast text.
    if (isLoading) page--;
    if (!isRefresh && !isLoading) loadingView.loadError();
    ToastUtil.showShortToast(context, result);
    setRefreshLoading(false, false);
  }

  private void setRefreshLoading(boolean isRefresh, boolean isLoading) {
    this.isRefresh = isRefresh;
    this.isLoading = isLoading;
    // Spinners are stopped only when both flags are cleared, which every result callback does.
    // Starting a refresh or a load-more leaves them as the widgets set them.
    if (!isRefresh && !isLoading) {
      recyclerView.setLoading(false);
      refreshLayout.setRefreshing(false);
    }
  }

  /**
   * 由tab来决定
   */
  private int getStatus(int position) {
    // With tag 0, positions 0–3 map to statuses 0–3; any other tag shifts them up by one, so
    // position 2 with tag 1 gives 3. Positions 4 and 5 give 4 and 6 for either tag, and any other
    // position gives 7.
    switch (position) {

      case 0:
        return tag == 0 ? 0 : 1;
      case 1:
        return tag == 0 ? 1 : 2;

      case 2:
        return tag == 0 ? 2 : 3;

      case 3:
        return tag == 0 ? 3 : 4;
      case 4:
        return 4;
      case 5:
        return 6;
      default:
        return 7;
    }
  }

  @Override public void onItemClick(int position, int button) {
    // The row's payment status must be a numeric string, since Integer.valueOf throws on anything
    // else. Combinations not handled below, such as button one on a status-1 row, do nothing.
    int type = Integer.valueOf(list.get(position).getDealPaymentStatusId());
    switch (type) {
      case 1:
        if (button == BUTTON_TWO) {
          cancelOrder(position);
        } else if (button == BUTTON_THREE) {
          // Flag 1 opens a one-to-one chat with the shop; the seller's user-seller id fills both
          // seller id fields of SellerBase.
          if (list.get(position).getFlag() == 1) {
            SellerBase sellerBase = new SellerBase();
            sellerBase.setShopLogo(list.get(position).getShopLogo());
            sellerBase.setUserSellerId(list.get(position).getUserSellerId());
            sellerBase.setSellerUserId(list.get(position).getUserSellerId());
            sellerBase.setShopName(list.get(position).getShopName());
            sellerBase.setIdentifier(list.get(position).getIdentifier());
            ChatActivity.navToChat(activity, list.get(position).getIdentifier(),
                TIMConversationType.C2C, sellerBase);
          } else {
            Bundle bundle = new Bundle();
            OrderConfirm confirm = new OrderConfirm();
            confirm.setOrderNo(list.get(position).getOrderNo());
            // The amount handed to the payment screen is ArithUtil.add of the purchase amount and
            // the postage.
            confirm.setPurchaseSum(ArithUtil.add(list.get(position).getPurchaseAmountSum(),
                list.get(position).getPostage()));
            confirm.setCurrency(list.get(position).getCurrency());
            bundle.putParcelable("parcelable", confirm);
            bundle.putString("orderNo", list.get(position).getOrderNo());
            // Request code 30 is one of those onActivityResult answers with a refresh when the
            // payment screen returns RESULT_OK.
            StartActivityUtil.start(activity, this, PaymentChannelActivity.class,
                bundle, 30);
          }
        }
        break;
      case 2:
        if (button == BUTTON_THREE) {
          Bundle bundle = new Bundle();
          bundle.putString("id", list.get(position).getId());
          // The amount is sent as text by string concatenation; code 35 makes a successful refund
          // return reload the list.
          bundle.putString("price", list.get(position).getPurchaseAmountSum() + "");
          StartActivityUtil.start(activity, this, RefundActivity.class,
              bundle, 35);
        }
        break;
      case 3:
        if (button == BUTTON_ONE) {
          Bundle bundle = new Bundle();
          bundle.putString("id", list.get(position).getId());
          bundle.putString("price", list.get(position).getPurchaseAmountSum() + "");
          StartActivityUtil.start(activity, this, RefundActivity.class,
              bundle, 35);
        } else if (button == BUTTON_TWO) {
          // Without shipping data there is no carrier name or tracking number to show, so a toast
          // is shown and nothing is launched.
          if (list.get(position).getSend_off() == null) {
            ToastUtil.showShortToast(context, R.string.toast_logistics_null);
            return;
          }
          Bundle bundle = new Bundle();
          bundle.putString("type", list.get(position).getSend_off().getExpress_name());
          bundle.putString("no", list.get(position).getSend_off().getExpress_no());
          StartActivityUtil.start(activity, LogisticsActivity.class, bundle);
        } else if (button == BUTTON_THREE) {
          confirmOrder(position);
        }
        break;
      case 4:
        if (button == BUTTON_ONE) {
          Bundle bundle = new Bundle();
          bundle.putString("id", list.get(position).getId());
          bundle.putString("price", list.get(position).getPurchaseAmountSum() + "");
          StartActivityUtil.start(activity, this, RefundActivity.class,
              bundle, 35);
        } else if (button == BUTTON_TWO) {
          deleteOrder(position);
        } else if (button == BUTTON_THREE) {
          // Gathers every type-4 row of this order across the whole list for the rating screen,
          // which is launched with code 31.
          List<OrderItem> orderList = new ArrayList<>();
          for (OrderItem orderItem : list) {
            if (orderItem.getType() == 4) {
              if ((orderItem.getId()).equals(list.get(position).getId())) {
                orderList.add(orderItem);
              }
            }
          }
          Bundle bundle = new Bundle();
          // The cast holds because orderList was created as an ArrayList.
          bundle.putParcelableArrayList("parcelable", (ArrayList<? extends Parcelable>) orderList);
          StartActivityUtil.start(activity, this, RateActivity.class,
              bundle, 31);
        }
        break;
      default:
        if (button == BUTTON_THREE) {
          deleteOrder(position);
        }
        break;
    }
  }

  @Override public void onItemClick(int position) {

    // Copies the clicked row's order fields into an OrderBase.Data, attaches the order's type-4
    // rows as its detail list and opens the detail screen with no request code, so returning from
    // it does not refresh.
    OrderBase.Data data = new OrderBase.Data();
    data.setId(list.get(position).getId());
    data.setCurrency(list.get(position).getCurrency());
    data.setSend_off(list.get(position).getSend_off());
    data.setPostage(list.get(position).getPostage());
    data.setDealPaymentStatusId(list.get(position).getDealPaymentStatusId());
    data.setOrderNo(list.get(position).getOrderNo());
    data.setPurchaseAmountSum(list.get(position).getPurchaseAmountSum());
    data.setReceiptAddress(list.get(position).getReceiptAddress());
    data.setReceiptContactNo(list.get(position).getReceiptContactNo());
    data.setReceiptUserName(list.get(position).getReceiptUserName());
    data.setShopName(list.get(position).getShopName());
    data.setUserSellerId(list.get(position).getUserSellerId());
    data.setIdentifier(list.get(position).getIdentifier());
    data.setContactNo(list.get(position).getContactNo());
    data.setShopLogo(list.get(position).getShopLogo());

    List<OrderItem> orderItemList = new ArrayList<>();
    for (OrderItem orderItem : this.list) {
      if (orderItem.getType() == 4) {
        if ((orderItem.getId()).equals(list.get(position).getId())) {
          orderItemList.add(orderItem);
        }
      }
    }
    data.setDetailList(orderItemList);
    Bundle bundle = new Bundle();
    bundle.putParcelable("parcelable", data);
    StartActivityUtil.start(activity, OrderDetailActivity.class, bundle);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result other than RESULT_OK returns early; for codes 30 (payment), 31 (rating) and 35
    // (refund) the list reloads from page 1 to show the changed order state.
    if (Activity.RESULT_OK != resultCode) {
      return;
    }
    switch (requestCode) {
      case 30:
        onRefresh();
        break;
      case 31:
        onRefresh();
        break;
      case 35:
        onRefresh();
        break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /***
   * 取消订单
   *
   * @param position 选中对象
   */
  private void cancelOrder(int position) {
    // Asks for confirmation first. On OK it shows the shared progress dialog and sends a GET with
    // the stored token and the order's id; the list changes only when the server answers with
    // success.
    AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.order_cancel_tips)
        .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        }).setPositiveButton(R.string.system_ok,
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                OrderBuyerFragment.this.dialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("token", PrefUtil.getToken(context));
                params.put("order_id", list.get(position).getId());
                OkHttp.get(context, ApiUtil.BUYER_ORDER_CANCEL, params, new OkCallback() {
                  @Override public void onResponse(String result) {
                    OrderBuyerFragment.this.dialog.dismiss();
                    // Counts the rows that share the order's id, skipping rows with an empty id.
                    // The start index treats the clicked row as the order's last row: rows 3, 4
                    // and 5 with a click on row 5 give number 3 and start 3.
                    int number = 0;
                    for (OrderItem orderItem : list) {
                      if (!TextUtils.isEmpty(orderItem.getId())) {
                        if ((orderItem.getId()).equals(list.get(position).getId())) {
                          number++;
                        }
                      }
                    }
                    int positionResult = position - number + 1;
                    adapter.notifyItemRangeRemoved(positionResult, number);
                    // Removing at the same index each time works because every removal shifts the
                    // next row of the order down into that slot.
                    for (int i = 0; i < number; i++) {
                      list.remove(positionResult);
                    }
                  }

                  // On failure the list is left as it was, and only the message and the closed
                  // progress dialog show.
                  @Override public void onFailure(String code, String msg) {
                    ToastUtil.showShortToast(context, msg);
                    OrderBuyerFragment.this.dialog.dismiss();
                  }
                });
              }
            }).create();
    dialog.show();
  }

  /***
   * 确认收货
   */
  private void confirmOrder(int position) {
    // Same confirm-then-request flow as cancelOrder, but success reloads the whole list instead of
    // editing rows in place, since the order's status changes.
    AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.order_confirm_receipt)
        .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        }).setPositiveButton(R.string.system_ok,
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                OrderBuyerFragment.this.dialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("token", PrefUtil.getToken(context));
                params.put("order_id", list.get(position).getId());
                OkHttp.get(context, ApiUtil.BUYER_ORDER_CONFIRM, params, new OkCallback() {
                  @Override public void onResponse(String result) {
                    OrderBuyerFragment.this.dialog.dismiss();
                    onRefresh();
                  }

                  @Override public void onFailure(String code, String msg) {
                    ToastUtil.showShortToast(context, msg);
                    OrderBuyerFragment.this.dialog.dismiss();
                  }
                });
              }
            }).create();
    dialog.show();
  }

  /***
   * 删除订单
   */
  private void deleteOrder(int position) {
    // Same confirm-then-request flow as cancelOrder, using the delete endpoint.
    AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.order_delete_tips)
        .setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        }).setPositiveButton(R.string.system_ok,
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                OrderBuyerFragment.this.dialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("token", PrefUtil.getToken(context));
                params.put("order_id", list.get(position).getId());
                OkHttp.get(context, ApiUtil.BUYER_ORDER_DELETE, params, new OkCallback() {
                  @Override public void onResponse(String result) {
                    OrderBuyerFragment.this.dialog.dismiss();
                    // Success removes the order's rows exactly as cancelOrder does, with the
                    // clicked row taken as the order's last row.
                    int number = 0;
                    for (OrderItem orderItem : list) {
                      if (!TextUtils.isEmpty(orderItem.getId())) {
                        if ((orderItem.getId()).equals(list.get(position).getId())) {
                          number++;
                        }
                      }
                    }
                    int positionResult = position - number + 1;
                    adapter.notifyItemRangeRemoved(positionResult, number);
                    for (int i = 0; i < number; i++) {
                      list.remove(positionResult);
                    }
                  }

                  @Override public void onFailure(String code, String msg) {
                    ToastUtil.showShortToast(context, msg);
                    OrderBuyerFragment.this.dialog.dismiss();
                  }
                });
              }
            }).create();
    dialog.show();
  }
}
