/*
 * Deletes a receipt address through AddrDelModelImpl: delete shows the view's loading state and
 * then calls deleteDirect, which sends the request and routes the success result, the error tip or
 * a network failure to the view.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.DeleteLoadModel;
import com.global.tomorrow.model.impl.AddrDelModelImpl;
import com.global.tomorrow.ui.contract.AddrDelContract;

/**
 * 删除收货地址。只有 load(listener, id) 会发请求；init 不调 view.initView()
 */
public class AddrDelPresenter implements AddrDelContract.Presenter {

    private AddrDelContract.View view;
    private DeleteLoadModel loadModel;

    /**
     * init must run before delete or deleteDirect, because both use the view and model it assigns.
     */
    public void init(AddrDelContract.View view) {
        this.view = view;
        loadModel = new AddrDelModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void delete(String addressId) {
        view.loading();
        deleteDirect(addressId);
    }

    /**
     * 不显示加载状态，直接删除
     */
    @Override
    public void deleteDirect(String addressId) {
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String ret) {
                // The model's string result is passed to the view unchanged.
                view.success(ret);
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
        }, addressId);
    }
}
