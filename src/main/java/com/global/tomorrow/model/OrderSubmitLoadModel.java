package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.OrderConfirm;
import com.global.tomorrow.presenter.OnLoadListener;

public interface OrderSubmitLoadModel  extends LoadModel {

    /**
     * Ten arguments, mostly strings. type and flag are ints, and data comes last.
     */
    void load(OnLoadListener<OrderConfirm> orderConfirmOnLoadListener, String receiptAddressId, String countryCode, String contactNo, String address, String userName, String isSeller, String distributorId, int type, int flag, String data);

}
