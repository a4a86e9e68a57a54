package com.global.tomorrow.presenter;

import com.global.tomorrow.model.BirthdayLoadModel;
import com.global.tomorrow.model.impl.BirthdayModelImpl;
import com.global.tomorrow.ui.contract.BirthdayContract;

/**
 * 修改生日
 */
public class BirthdayPresenter implements BirthdayContract.Presenter {

    private BirthdayContract.View view;
    private BirthdayLoadModel loadModel;

    @Override
    public void start() {

    }

    public void init(BirthdayContract.View view) {
        this.view = view;
        this.view.initView();
        loadModel = new BirthdayModelImpl();
    }

    @Override
    public void done(String birthday) {
        view.loading();
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String s) {
                view.showBirthday(s);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, birthday);
    }
}
