/*
 * Submits goods data for publishing through the model. init stores the view, calls initView and
 * creates the model. done then shows loading and passes data, productId and type on. The listener
 * forwards the result string, the error message or a network failure to the view.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.GoodsPublishLoadModel;
import com.global.tomorrow.model.impl.GoodsPublishModelImpl;
import com.global.tomorrow.ui.contract.GoodsPublishContract;

public class GoodsPublishPresenter implements GoodsPublishContract.Presenter {

    private GoodsPublishContract.View view;
    private GoodsPublishLoadModel loadModel;

    public void init(GoodsPublishContract.View view) {
        this.view = view;
        this.view.initView();
        loadModel = new GoodsPublishModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void done(String data, String productId, int type) {
        // loading is shown before the request, and each of the three callbacks ends in exactly one
        // view call.
        view.loading();
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String s) {
                // The view receives the model's result.
                view.done(s);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, data, productId, type);
    }
}
