/*
 * Loads the receipt-address list: start shows loading, then the model's result goes to view.show
 * as a list of Address.Bean, an error goes to view.error with its tip, and a network failure goes
 * to view.networkError.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.LoadModel;
import com.global.tomorrow.model.entity.Address;
import com.global.tomorrow.model.impl.AddressModelImpl;
import com.global.tomorrow.ui.contract.AddressContract;

import java.util.List;

/**
 * 收货地址列表。init 先建 model 再调 view.initView()，因为 initView 里会调 start()
 */
public class AddressPresenter implements AddressContract.Presenter {

    private AddressContract.View view;
    private LoadModel loadModel;

    public void init(AddressContract.View view) {
        loadModel = new AddressModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start() {
        view.loading();
        // Each call to start sends a new load request and shows loading again.
        loadModel.load(new OnLoadListener<List<Address.Bean>>() {
            @Override
            public void onSuccess(List<Address.Bean> list) {
                view.show(list);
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
        });
    }
}
