/*
 * Submits an order confirmation request with address, contact, seller and type fields, and returns
 * the resulting OrderConfirm to the view through done. No field is checked before the model is
 * called.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.OrderSubmitLoadModel;
import com.global.tomorrow.model.entity.OrderConfirm;
import com.global.tomorrow.model.impl.OrderSubmitModelImpl;
import com.global.tomorrow.ui.contract.OrderSubmitContract;

public class OrderSubmitPresenter implements OrderSubmitContract.Presenter {

    private OrderSubmitContract.View view;
    private OrderSubmitLoadModel loadModel;

    @Override
    public void start() {

    }

    /**
     * Unlike the other presenters' init methods that take a view, this one does not call
     * view.initView; it only creates the model and stores the view.
     */
    public void init(OrderSubmitContract.View view) {
        loadModel = new OrderSubmitModelImpl();
        this.view = view;
    }

    @Override
    public void start(String addressId, String countryCode, String contactNo, String address, String userName, String isSeller, String distributorId, int type, int flag, String data) {
        view.loading();
        loadModel.load(new OnLoadListener<OrderConfirm>() {
            @Override
            public void onSuccess(OrderConfirm orderConfirm) {
                view.done(orderConfirm);
            }

            @Override
            public void onError(String code, String tip) {
                // The error code is dropped; only the tip reaches the view.
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, addressId, countryCode, contactNo, address, userName, isSeller, distributorId, type, flag, data);
    }
}
