/*
 * Loads one page of buyer or seller orders and flattens each order into rows for a single list: a
 * header row with type 3, one row per purchased item with type 4, and a summary row with type 5.
 * Every row is stamped with fields of its parent order, such as id, order number, status and
 * refund data, so any row can identify its order on its own. The flattened list and the reply's
 * total page count go to an OnMultiLoadListener. When offline, it reports networkError and sends
 * nothing.
 */
package com.global.tomorrow.model.impl;

import android.content.Context;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.OrderLoadModel;
import com.global.tomorrow.model.entity.OrderBase;
import com.global.tomorrow.model.entity.OrderItem;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.presenter.OnMultiLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.NetWorkUtil;
import com.global.tomorrow.utils.PrefUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderModelImpl implements OrderLoadModel {
    @Override
    public void load(final OnMultiLoadListener<List<OrderItem>> listener, int type, int dealPaymentStatusId, int page, int pageSize) {
        Context mContext = TomorrowApplication.getContext();
        //判断是否有网络
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            listener.networkError();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", PrefUtil.getToken(mContext));
        // A dealPaymentStatusId of 0 means all statuses and is not sent.
        if (dealPaymentStatusId != 0) {
            params.put("dealPaymentStatusId", dealPaymentStatusId + "");
        }
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");

        //发起请求
        OkHttp.get(mContext, (type == 1) ? ApiUtil.BUYER_ORDER : ApiUtil.SELLER_ORDER, params, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // A fresh list is built for each reply and holds only the rows of this page.
                List<OrderItem> mList = new ArrayList<>();
                //解析成OrderBase
                Gson gson = new Gson();
                // The whole reply maps onto OrderBase, which supplies both the order array and the
                // total page count.
                OrderBase orderBase = gson.fromJson(response, OrderBase.class);
                //遍历list
                for (OrderBase.Data data : orderBase.getData()) {
                    //订单号
                    OrderItem headerRow = new OrderItem();
                    // Type 3 marks the header row. It carries order identity, shop, receipt
                    // address and refund fields, but no amount, postage or count.
                    headerRow.setType(3);
                    headerRow.setId(data.getId());
                    headerRow.setFlag(data.getFlag());
                    headerRow.setOrderNo(data.getOrderNo());
                    headerRow.setDealPaymentStatusId(data.getDealPaymentStatusId());
                    headerRow.setShopName(data.getShopName());
                    headerRow.setShopLogo(data.getShopLogo());
                    headerRow.setUserSellerId(data.getUserSellerId());
                    //地址相关
                    headerRow.setReceiptAddress(data.getReceiptAddress());
                    headerRow.setReceiptContactNo(data.getReceiptContactNo());
                    headerRow.setReceiptUserName(data.getReceiptUserName());
                    headerRow.setIdentifier(data.getIdentifier());
                    headerRow.setContactNo(data.getContactNo());
                    headerRow.setRefund_status(data.getRefund_status());
                    headerRow.setRefund_memo(data.getRefund_memo());
                    headerRow.setRefund_amount(data.getRefund_amount());
                    mList.add(headerRow);
                    //遍历detailList
                    int totalCount = 0;
                    // The counter restarts for each order and sums only the purchase counts of
                    // that order's items; for example, items with counts 2 and 3 give 5.
                    for (OrderItem currentItem : data.getDetailList()) {
                        //累加总数
                        totalCount += currentItem.getPurchaseCount();
                        //商品
                        currentItem.setType(4);
                        //地址相关
                        currentItem.setReceiptAddress(data.getReceiptAddress());
                        currentItem.setReceiptUserName(data.getReceiptUserName());
                        currentItem.setReceiptContactNo(data.getReceiptContactNo());
                        // Item rows are the parsed detail objects themselves, changed in place.
                        // Each also receives the id, flag, order number and status of its order.
                        currentItem.setId(data.getId());
                        currentItem.setFlag(data.getFlag());
                        currentItem.setOrderNo(data.getOrderNo());
                        currentItem.setDealPaymentStatusId(data.getDealPaymentStatusId());
                        // Item rows also get the order's amount sum, postage, currency and
                        // send_off, which the header row does not carry.
                        currentItem.setPurchaseAmountSum(data.getPurchaseAmountSum());
                        currentItem.setUserSellerId(data.getUserSellerId());
                        currentItem.setShopName(data.getShopName());
                        currentItem.setShopLogo(data.getShopLogo());
                        currentItem.setPostage(data.getPostage());
                        currentItem.setCurrency(data.getCurrency());
                        currentItem.setSend_off(data.getSend_off());
                        currentItem.setIdentifier(data.getIdentifier());
                        currentItem.setContactNo(data.getContactNo());
                        currentItem.setRefund_status(data.getRefund_status());
                        currentItem.setRefund_memo(data.getRefund_memo());
                        currentItem.setRefund_amount(data.getRefund_amount());
                        // Items keep the order of detailList and always sit between their header
                        // row and their summary row.
                        mList.add(currentItem);
                    }
                    //统计项
                    OrderItem summaryRow = new OrderItem();
                    // Type 5 marks the summary row. Its purchase count comes from the loop above,
                    // not from the reply.
                    summaryRow.setType(5);
                    summaryRow.setId(data.getId());
                    summaryRow.setFlag(data.getFlag());
                    summaryRow.setOrderNo(data.getOrderNo());
                    summaryRow.setDealPaymentStatusId(data.getDealPaymentStatusId());
                    summaryRow.setShopName(data.getShopName());
                    summaryRow.setShopLogo(data.getShopLogo());
                    summaryRow.setUserSellerId(data.getUserSellerId());
                    // For an order whose items have counts 2 and 3, this row shows 5.
                    summaryRow.setPurchaseCount(totalCount);
                    summaryRow.setPurchaseAmountSum(data.getPurchaseAmountSum());
                    summaryRow.setPostage(data.getPostage());
                    summaryRow.setCurrency(data.getCurrency());
                    summaryRow.setSend_off(data.getSend_off());
                    summaryRow.setIdentifier(data.getIdentifier());
                    summaryRow.setContactNo(data.getContactNo());
                    summaryRow.setRefund_status(data.getRefund_status());
                    summaryRow.setRefund_memo(data.getRefund_memo());
                    summaryRow.setRefund_amount(data.getRefund_amount());
                    mList.add(summaryRow);
                }

                // For example, an order with two items adds four rows: a header, two items and a
                // summary. The page count passed here is the server's value and does not depend on
                // the number of rows.
                listener.onSuccess(mList, orderBase.getTotalPage());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void load(OnLoadListener listener) {

    }
}
