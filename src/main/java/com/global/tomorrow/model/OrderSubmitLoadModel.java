package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.OrderConfirm;
import com.global.tomorrow.presenter.OnLoadListener;

public interface OrderSubmitLoadModel  extends LoadModel {

    /**
     * Ten arguments, mostly strings. payType and purchaseType are ints, and message comes last.
     */
    void load(OnLoadListener<OrderConfirm> orderConfirmOnLoadListener, String skuId, String warehouseId, String buyer, String addressId, String brandId, String storeId, String storeName, int payType, int purchaseType, String message);

}
