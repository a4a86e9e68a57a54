/*
 * Loads a GoodsBase result, with or without a keyword, and sends it to the view. Here start() is
 * not empty: it runs the unfiltered load, while start(keyword) runs the filtered one. Both call
 * loading first. Both use the same callback mapping: success to show, the error message to error,
 * and a network failure to networkError. init must run first to create the model and call
 * initView.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.GoodsFollowListLoadModel;
import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.model.impl.GoodsFollowListModelImpl;
import com.global.tomorrow.ui.contract.GoodsFollowListContract;

public class GoodsFollowListPresenter implements GoodsFollowListContract.Presenter {

    private GoodsFollowListContract.View view;
    private GoodsFollowListLoadModel loadModel;

    public void init(GoodsFollowListContract.View view) {
        loadModel = new GoodsFollowListModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(String keyword) {
        view.loading();
        loadModel.load(new OnLoadListener<GoodsBase>() {
            @Override
            public void onSuccess(GoodsBase goods) {
                view.show(goods);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, keyword);
    }

    @Override
    public void start() {
        view.loading();
        // Calls the listener-only load overload instead of passing an empty or null keyword
        // through start(String).
        loadModel.load(new OnLoadListener<GoodsBase>() {
            @Override
            public void onSuccess(GoodsBase goods) {
                view.show(goods);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        });
    }
}
