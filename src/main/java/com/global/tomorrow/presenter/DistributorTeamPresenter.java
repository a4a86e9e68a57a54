/*
 * Implements the same distributor contract as DistributorPresenter, but init builds a
 * DistributorTeamModelImpl instead. A view written for DistributorContract can therefore be served
 * by either presenter without changes. init stores the view and calls initView. Each start then
 * shows loading and forwards page, pageSize and an optional keyword to the model, with a listener
 * that sends success, the error message or a network failure to the view.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.DistributorLoadModel;
import com.global.tomorrow.model.entity.Distributor;
import com.global.tomorrow.model.impl.DistributorTeamModelImpl;
import com.global.tomorrow.ui.contract.DistributorContract;

public class DistributorTeamPresenter implements DistributorContract.Presenter {

    private DistributorContract.View view;
    private DistributorLoadModel loadModel;

    public void init(DistributorContract.View view) {
        // This is the only line that differs from DistributorPresenter.init; changing the model
        // class here is what changes which model answers the requests.
        loadModel = new DistributorTeamModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(int page, int pageSize) {
        view.loading();
        loadModel.load(new OnLoadListener<Distributor>() {
            @Override
            public void onSuccess(Distributor distributor) {
                view.show(distributor);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, page, pageSize);
    }

    @Override
    public void start(int page, int pageSize, String keyword) {
        view.loading();
        loadModel.load(new OnLoadListener<Distributor>() {
            @Override
            public void onSuccess(Distributor distributor) {
                view.show(distributor);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, page, pageSize, keyword);
    }

    @Override
    public void start() {

    }
}
