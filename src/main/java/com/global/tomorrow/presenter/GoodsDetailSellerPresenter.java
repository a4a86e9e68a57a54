/*
 * Fetches a list of GoodsDetailBase entries for one goods item and passes the list to the view.
 * The order of work matches the other presenters. init creates the model, stores the view and
 * calls initView. start then shows loading and waits for the listener.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.GoodsDetailSellerLoadModel;
import com.global.tomorrow.model.entity.GoodsDetailBase;
import com.global.tomorrow.model.impl.GoodsDetailSellerModelImpl;
import com.global.tomorrow.ui.contract.GoodsDetailSellerContract;

import java.util.List;

public class GoodsDetailSellerPresenter implements GoodsDetailSellerContract.Presenter {

    private GoodsDetailSellerContract.View view;
    private GoodsDetailSellerLoadModel loadModel;

    public void init(GoodsDetailSellerContract.View view) {
        loadModel = new GoodsDetailSellerModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(String goodsId) {
        view.loading();
        loadModel.load(new OnLoadListener<List<GoodsDetailBase>>() {
            @Override
            public void onSuccess(List<GoodsDetailBase> list) {
                // The list is not checked here, so an empty or null list still goes to show rather
                // than to error.
                view.show(list);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, goodsId);
    }

    @Override
    public void start() {

    }
}
