package com.global.tomorrow.presenter;

import com.global.tomorrow.model.DeleteLoadModel;
import com.global.tomorrow.model.impl.CartDelModelImpl;
import com.global.tomorrow.ui.contract.DeleteContract;

/**
 * Description：删除购物车商品
 */
public class CartDelPresenter implements DeleteContract.Presenter {

    private DeleteContract.View view;
    private DeleteLoadModel loadModel;

    public void init(DeleteContract.View view) {
        this.view = view;
        loadModel = new CartDelModelImpl();
    }

    @Override
    public void delete(String ids) {
        view.loading();
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String success) {
                view.delete(success);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, ids);
    }

    @Override
    public void delete(String ids, int type) {

    }

    @Override
    public void start() {

    }
}
