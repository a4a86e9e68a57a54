package com.global.tomorrow.presenter;

import com.global.tomorrow.model.CarryLoadModel;
import com.global.tomorrow.model.entity.CarryBase;
import com.global.tomorrow.model.impl.CarryModelImpl;
import com.global.tomorrow.ui.contract.CarryContract;

/**
 * 提现记录. 契约的参数顺序 (type, from, to, page, pageSize, status) 与模型的 (type, from, to, status, page, pageSize) 不同
 */
public class CarryPresenter implements CarryContract.Presenter {

    private CarryContract.View view;
    private CarryLoadModel loadModel;

    @Override
    public void start() {

    }

    public void init(CarryContract.View view) {
        loadModel = new CarryModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(int type, String startDate, String endDate, int page, int pageSize, int status) {
        view.loading();
        loadModel.load(new OnLoadListener<CarryBase>() {
            @Override
            public void onSuccess(CarryBase carryBase) {
                view.show(carryBase);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, type, startDate, endDate, status, page, pageSize);
    }

}
