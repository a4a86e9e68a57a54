/*
 * Loads the cart as a list of CartShow and shows it on the view. An error passes only its tip, and
 * a network failure goes to networkError. init must set the model and the view before start.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.ShoppingCartLoadModel;
import com.global.tomorrow.model.entity.CartShow;
import com.global.tomorrow.model.impl.ShoppingCartModelImpl;
import com.global.tomorrow.ui.contract.ShoppingCartContract;

import java.util.List;

public class ShoppingCartPresenter implements ShoppingCartContract.Presenter {

    private ShoppingCartContract.View view;
    private ShoppingCartLoadModel loadModel;

    public void init(ShoppingCartContract.View view) {
        loadModel = new ShoppingCartModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start() {
        // The model gets no arguments besides the listener.
        view.loading();
        loadModel.load(new OnLoadListener<List<CartShow>>() {
            @Override
            public void onSuccess(List<CartShow> list) {
                view.show(list);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        });
    }

}
