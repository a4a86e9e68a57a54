/*
 * Loads a page of live plays filtered by region, type, category and title. init creates the model,
 * keeps the view and calls initView. start shows loading and forwards all six arguments to the
 * model in declared order. Its listener sends a LivePlay to show, an error message to error, or a
 * network failure to networkError.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.LivePlayLoadModel;
import com.global.tomorrow.model.entity.LivePlay;
import com.global.tomorrow.model.impl.LivePlayModelImpl;
import com.global.tomorrow.ui.contract.LivePlayContract;

public class LivePlayPresenter implements LivePlayContract.Presenter {

    private LivePlayContract.View view;
    private LivePlayLoadModel loadModel;

    public void init(LivePlayContract.View view) {
        loadModel = new LivePlayModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(String regionId, int livePlayType, String categoryId, String title, int page, int pageSize) {
        view.loading();
        // No argument is checked here, so empty strings or a null title reach the model unchanged.
        loadModel.load(new OnLoadListener<LivePlay>() {
            @Override
            public void onSuccess(LivePlay livePlay) {
                view.show(livePlay);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, regionId, livePlayType, categoryId, title, page, pageSize);
    }

    @Override
    public void start() {

    }
}
