/*
 * Loads a SalesDetail for a date range and page and passes it to the view's show; error tips and
 * network failures go to error and networkError. init creates the model and sets up the view, and
 * start needs it to have run.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.SalesDetailLoadModel;
import com.global.tomorrow.model.entity.SalesDetail;
import com.global.tomorrow.model.impl.SalesDetailModelImpl;
import com.global.tomorrow.ui.contract.SalesDetailContract;

public class SalesDetailPresenter implements SalesDetailContract.Presenter {

    private SalesDetailContract.View view;
    private SalesDetailLoadModel loadModel;

    @Override
    public void start() {

    }

    public void init(SalesDetailContract.View view) {
        loadModel = new SalesDetailModelImpl();
        this.view = view;
        this.view.initView();
    }

    /**
     * startDate and endDate are strings with no format or ordering check. page and pageSize follow
     * them in this order.
     */
    @Override
    public void start(String startDate, String endDate, int page, int pageSize) {
        // loading is shown before the request, whatever the dates are.
        view.loading();
        loadModel.load(new OnLoadListener<SalesDetail>() {
            @Override
            public void onSuccess(SalesDetail salesDetail) {
                view.show(salesDetail);
            }

            @Override
            public void onError(String code, String tip) {
                // The error code is dropped; only the tip is shown.
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, startDate, endDate, page, pageSize);
    }

}
