package com.global.tomorrow.presenter;

import com.global.tomorrow.model.DistributeDetailLoadModel;
import com.global.tomorrow.model.entity.DistributeDetail;
import com.global.tomorrow.model.impl.DistributeDetailModelImpl;
import com.global.tomorrow.ui.contract.DistributeDetailContract;

/**
 * 分销收入明细: 日期范围内分页加载
 */
public class DistributeDetailPresenter implements DistributeDetailContract.Presenter {

    private DistributeDetailContract.View view;
    private DistributeDetailLoadModel loadModel;

    public void init(DistributeDetailContract.View view) {
        loadModel = new DistributeDetailModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(String startDate, String endDate, int page, int pageSize) {
        view.loading();
        // DistributeDetailModelImpl 的第 4 个参数是 page, 第 5 个是 pageSize
        loadModel.load(new OnLoadListener<DistributeDetail>() {
            @Override
            public void onSuccess(DistributeDetail detail) {
                view.show(detail);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, startDate, endDate, page, pageSize);
    }

    @Override
    public void start() {

    }
}
