package com.global.tomorrow.presenter;

import com.global.tomorrow.model.BuyerLoadModel;
import com.global.tomorrow.model.entity.BuyerBase;
import com.global.tomorrow.model.impl.BuyerModelImpl;
import com.global.tomorrow.ui.contract.BuyerContract;

/**
 * 买家中心数量; init 先于 start
 */
public class BuyerPresenter implements BuyerContract.Presenter {

    private BuyerContract.View view;
    private BuyerLoadModel loadModel;

    @Override
    public void start() {
        view.loading();
        loadModel.load(new OnLoadListener<BuyerBase>() {
            @Override
            public void onSuccess(BuyerBase buyerBase) {
                view.show(buyerBase);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(code, tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        });
    }

    public void init(BuyerContract.View view) {
        loadModel = new BuyerModelImpl();
        this.view = view;
        this.view.initView();
    }
}
