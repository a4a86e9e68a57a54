/*
 * Presenter for the paged activity list: init wires up the model and view, and start(type, status,
 * page, pageSize) shows loading and asks the model for that page. Model outcomes map one to one
 * onto the view: success shows the ActivitiesBase, an error passes only the tip text, and a
 * network failure calls view.networkError().
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.ActivitiesLoadModel;
import com.global.tomorrow.model.entity.ActivitiesBase;
import com.global.tomorrow.model.impl.ActivitiesModelImpl;
import com.global.tomorrow.ui.contract.ActivitiesContract;

/**
 * 描述：活动列表，按活动类型与状态（逗号分隔）分页
 */
public class ActivitiesPresenter implements ActivitiesContract.Presenter {

    private ActivitiesContract.View view;
    private ActivitiesLoadModel loadModel;

    public void init(ActivitiesContract.View view) {
        // init must be called before start, otherwise view and loadModel are still null.
        loadModel = new ActivitiesModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start() {
    }

    @Override
    public void start(String type, String status, int page, int pageSize) {
        view.loading();
        loadModel.load(new OnLoadListener<ActivitiesBase>() {
            @Override
            public void onSuccess(ActivitiesBase base) {
                view.show(base);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, type, status, page, pageSize);
    }
}
