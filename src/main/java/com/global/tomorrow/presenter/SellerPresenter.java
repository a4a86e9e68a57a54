/*
 * Loads a MySeller through SellerModelImpl when start runs and shows it on the view, after init
 * has set the model and the view.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.LoadModel;
import com.global.tomorrow.model.entity.MySeller;
import com.global.tomorrow.model.impl.SellerModelImpl;
import com.global.tomorrow.ui.contract.SellerContract;

public class SellerPresenter implements SellerContract.Presenter {

    private SellerContract.View view;
    private LoadModel loadModel;

    @Override
    public void start() {
        view.loading();
        loadModel.load(new OnLoadListener<MySeller>() {
            @Override
            public void onSuccess(MySeller mySeller) {
                view.show(mySeller);
            }

            @Override
            public void onError(String code, String tip) {
                // Both the error code and the tip reach the view here, unlike presenters that pass
                // only the tip.
                view.error(code, tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        });
    }

    public void init(SellerContract.View view) {
        loadModel = new SellerModelImpl();
        this.view = view;
        this.view.initView();
    }

}
