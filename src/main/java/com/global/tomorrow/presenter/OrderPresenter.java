/*
 * Loads a page of order items filtered by type and status and passes the list with its total count
 * to the view. The view is shown as loading first. The model's callback then sends success to
 * show, an error's tip to error, and a network failure to networkError.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.OrderLoadModel;
import com.global.tomorrow.model.entity.OrderItem;
import com.global.tomorrow.model.impl.OrderModelImpl;
import com.global.tomorrow.ui.contract.OrderContract;

import java.util.List;

public class OrderPresenter implements OrderContract.Presenter {

    private OrderContract.View view;
    private OrderLoadModel loadModel;

    @Override
    public void start() {

    }

    /**
     * Creates the model before storing the view; start uses both, so it must not be called before
     * this.
     */
    public void init(OrderContract.View view) {
        loadModel = new OrderModelImpl();
        this.view = view;
        this.view.initView();
    }

    /**
     * The no-argument start does nothing. This overload sends type, status, page and pageSize to
     * the model in that order.
     */
    @Override
    public void start(int type, int status, int page, int pageSize) {
        view.loading();
        loadModel.load(new OnMultiLoadListener<List<OrderItem>>() {
            @Override
            public void onSuccess(List<OrderItem> list, int total) {
                // total is passed through unchanged next to the list.
                view.show(list, total);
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
        }, type, status, page, pageSize);
    }

}
