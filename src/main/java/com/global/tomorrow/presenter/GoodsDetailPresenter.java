/*
 * Fetches the detail of one goods item by id for display. init must run first: it creates the
 * model, stores the view and calls initView. start shows loading, then hands goodsId to the model.
 * The listener sends the GoodsDetail to show, the error message to error, or a network failure to
 * networkError.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.GoodsDetailLoadModel;
import com.global.tomorrow.model.entity.GoodsDetail;
import com.global.tomorrow.model.impl.GoodsDetailModelImpl;
import com.global.tomorrow.ui.contract.GoodsDetailContract;

public class GoodsDetailPresenter implements GoodsDetailContract.Presenter {

    private GoodsDetailContract.View view;
    private GoodsDetailLoadModel loadModel;

    public void init(GoodsDetailContract.View view) {
        loadModel = new GoodsDetailModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(String goodsId) {
        view.loading();
        // A fresh listener is built per call, so each start call produces its own show, error or
        // networkError.
        loadModel.load(new OnLoadListener<GoodsDetail>() {
            @Override
            public void onSuccess(GoodsDetail goodsDetail) {
                view.show(goodsDetail);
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
