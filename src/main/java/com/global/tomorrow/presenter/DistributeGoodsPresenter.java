/*
 * Loads one page of a distributor's goods and passes the outcome to a view. init must run before
 * either start overload, because it creates the model and stores the view that every callback
 * uses. Each start call first shows loading. It then hands the model a listener that sends a
 * success to show, a server error to error with only its message, and a network failure to
 * networkError.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.DistributeGoodsLoadModel;
import com.global.tomorrow.model.entity.DistributeGoods;
import com.global.tomorrow.model.impl.DistributeGoodsModelImpl;
import com.global.tomorrow.ui.contract.DistributeGoodsContract;

public class DistributeGoodsPresenter implements DistributeGoodsContract.Presenter {

    /**
     * Set by init and read inside every listener when it fires, so each callback reports to the
     * view last passed to init.
     */
    private DistributeGoodsContract.View view;
    private DistributeGoodsLoadModel loadModel;

    public void init(DistributeGoodsContract.View view) {
        loadModel = new DistributeGoodsModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(String distributorId, int page, int pageSize) {
        view.loading();
        loadModel.load(new OnLoadListener<DistributeGoods>() {
            @Override
            public void onSuccess(DistributeGoods distributeGoods) {
                view.show(distributeGoods);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, distributorId, page, pageSize);
    }

    @Override
    public void start(String distributorId, int page, int pageSize, String keyword) {
        view.loading();
        // Same flow as the three-argument start. keyword is passed after pageSize, and that extra
        // argument selects the model's keyword overload of load.
        loadModel.load(new OnLoadListener<DistributeGoods>() {
            @Override
            public void onSuccess(DistributeGoods distributeGoods) {
                view.show(distributeGoods);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, distributorId, page, pageSize, keyword);
    }

    @Override
    public void start() {

    }
}
