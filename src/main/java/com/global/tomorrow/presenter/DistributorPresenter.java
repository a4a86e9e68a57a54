/*
 * Loads a page of distributors, optionally filtered by keyword, and reports the result to the
 * view. init creates the model, stores the view and calls initView on it, so init has to run
 * before start. Both start overloads call loading first. Each then passes the model a listener
 * that sends a success to show, an error to error with only its message (the error id is dropped),
 * and a network failure to networkError.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.DistributorLoadModel;
import com.global.tomorrow.model.entity.Distributor;
import com.global.tomorrow.model.impl.DistributorModelImpl;
import com.global.tomorrow.ui.contract.DistributorContract;

public class DistributorPresenter implements DistributorContract.Presenter {

    private DistributorContract.View view;
    private DistributorLoadModel loadModel;

    public void init(DistributorContract.View view) {
        loadModel = new DistributorModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(int page, int pageSize) {
        view.loading();
        // Each start call builds its own anonymous listener, so every request reports to the view
        // separately.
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
        // keyword is appended after pageSize. Everything else matches the two-argument start.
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
