/*
 * Loads one page of a shop's details for a seller, page size and sort order, and passes the
 * ShopDetail to the view's show. Error tips and network failures go to error and networkError, and
 * start depends on init having set the model and the view.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.ShopDetailLoadModel;
import com.global.tomorrow.model.entity.ShopDetail;
import com.global.tomorrow.model.impl.ShopDetailModelImpl;
import com.global.tomorrow.ui.contract.ShopDetailContract;

public class ShopDetailPresenter implements ShopDetailContract.Presenter {

    private ShopDetailContract.View view;
    private ShopDetailLoadModel loadModel;

    @Override
    public void start() {

    }

    public void init(ShopDetailContract.View view) {
        loadModel = new ShopDetailModelImpl();
        this.view = view;
        this.view.initView();
    }

    /**
     * sellerId is a String while page, pageSize and sort are ints. All four reach the model in this
     * order, and pageSize is not bounded here.
     */
    @Override
    public void start(String sellerId, int page, int pageSize, int sort) {
        // sellerId is not checked for null or empty before the request.
        view.loading();
        loadModel.load(new OnLoadListener<ShopDetail>() {
            @Override
            public void onSuccess(ShopDetail detail) {
                view.show(detail);
            }

            @Override
            public void onError(String code, String tip) {
                // The error code is not forwarded; the view gets only the tip.
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, sellerId, page, pageSize, sort);
    }

}
