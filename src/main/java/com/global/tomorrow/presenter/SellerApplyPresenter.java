/*
 * Submits a seller application of nine string fields to SellerApplyModelImpl and passes the
 * outcome to the view. On success the model's string goes to done. Unlike most presenters here, an
 * error passes both the code and the tip to the view.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.SellerApplyLoadModel;
import com.global.tomorrow.model.impl.SellerApplyModelImpl;
import com.global.tomorrow.ui.contract.SellerApplyContract;

public class SellerApplyPresenter implements SellerApplyContract.Presenter {

    private SellerApplyContract.View view;
    private SellerApplyLoadModel loadModel;

    @Override
    public void start() {

    }

    /**
     * Must run before done, which uses loadModel and view.
     */
    public void init(SellerApplyContract.View view) {
        loadModel = new SellerApplyModelImpl();
        this.view = view;
        this.view.initView();
    }

    /**
     * None of the nine fields is validated here, including the image ids. All are passed to the
     * model in parameter order.
     */
    @Override
    public void done(String logoId,
                     String name,
                     String introduce,
                     String contactNo,
                     String sellerType,
                     String qualificationId,
                     String certificateId,
                     String currency,
                     String id) {
        view.loading();
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String s) {
                // The success string is passed to the view unchanged.
                view.done(s);
            }

            // Here code is the error code from the load.
            @Override
            public void onError(String code, String tip) {
                view.error(code, tip);
            }

            @Override
            public void networkError() {
                // A network failure carries no detail to the view.
                view.networkError();
            }
        }, logoId, name, introduce, contactNo, sellerType, qualificationId, certificateId, currency, id);
    }

}
