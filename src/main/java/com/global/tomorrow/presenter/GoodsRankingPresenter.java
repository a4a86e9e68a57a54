/*
 * Loads a ranked page of goods for an attribute and a category with a sort value, and shows the
 * GoodsBase result. init creates the model, stores the view and calls initView. start shows
 * loading and passes all five arguments to the model. Its listener sends the success result, the
 * error message or a network failure to the view.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.GoodsRankingLoadModel;
import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.model.impl.GoodsRankingModelImpl;
import com.global.tomorrow.ui.contract.GoodsRankingContract;

public class GoodsRankingPresenter implements GoodsRankingContract.Presenter {

    private GoodsRankingContract.View view;
    private GoodsRankingLoadModel loadModel;

    public void init(GoodsRankingContract.View view) {
        loadModel = new GoodsRankingModelImpl();
        this.view = view;
        this.view.initView();
    }

    /**
     * The five arguments are forwarded in declared order. attributeId, page, pageSize and sort are
     * all int, so swapping any of them still compiles.
     */
    @Override
    public void start(int attributeId, int page, int pageSize, String categoryId, int sort) {
        view.loading();
        // Each call builds a new listener, so each request's result is shown on its own.
        loadModel.load(new OnLoadListener<GoodsBase>() {
            @Override
            public void onSuccess(GoodsBase goodsBase) {
                view.show(goodsBase);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, attributeId, page, pageSize, categoryId, sort);
    }

    @Override
    public void start() {

    }
}
