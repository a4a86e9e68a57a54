/*
 * Fills the home screen from a HomeModelImpl through three requests spread over two start
 * overloads. init must run first: it creates the model, stores the view and calls initView.
 * start(type) issues the carousel request and then the top-section request, both with the same
 * type. start(type, page, pageSize) loads one page of the bottom list. Every listener handles
 * failures the same way, calling error with the message or calling networkError.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.HomeLoadModel;
import com.global.tomorrow.model.entity.HomeBottom;
import com.global.tomorrow.model.entity.HomeTop;
import com.global.tomorrow.model.entity.HomeTopCarousel;
import com.global.tomorrow.model.impl.HomeModelImpl;
import com.global.tomorrow.ui.contract.HomeContract;

/**
 * The home screen is filled by separate requests. Carousel and top section come from start(type);
 * the bottom list comes from start(type, page, pageSize).
 */
public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View view;
    private HomeLoadModel loadModel;

    public void init(HomeContract.View view) {
        loadModel = new HomeModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(int type) {
        // loading is called once for two requests, and each request reports on its own. One
        // start(type) can therefore lead to two result calls, for example two error calls, or a
        // showCarousel followed by an error.
        view.loading();
        loadModel.loadCarousel(new OnLoadListener<HomeTopCarousel>() {
            @Override
            public void onSuccess(HomeTopCarousel homeTopCarousel) {
                view.showCarousel(homeTopCarousel);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, type);
        // This load overload takes a HomeTop listener and a single int, which keeps it apart from
        // the bottom-list overload with three ints.
        loadModel.load(new OnLoadListener<HomeTop>() {
            @Override
            public void onSuccess(HomeTop homeTop) {
                view.show(homeTop);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, type);
    }

    @Override
    public void start(int type, int page, int pageSize) {
        view.loading();
        // The HomeBottom listener and the page arguments pick this load overload, and
        // show(HomeBottom) is a different view overload from show(HomeTop).
        loadModel.load(new OnLoadListener<HomeBottom>() {
            @Override
            public void onSuccess(HomeBottom homeBottom) {
                view.show(homeBottom);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, type, page, pageSize);
    }

    @Override
    public void start() {

    }
}
