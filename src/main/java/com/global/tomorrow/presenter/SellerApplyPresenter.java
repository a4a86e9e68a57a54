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

    public void init(SellerApplyContract.View view) {
        loadModel = new SellerApplyModelImpl();
        this.view = view;
        this.view.initView();
    }

    /**
     * None of the nine fields is validated here, including the image paths. All are passed to the
     * model in parameter order.
     */
    @Override
    public void done(String sellerName,
                     String linkman,
                     String mobile,
                     String address,
                     String code,
                     String idCardCode,
                     String idCardFrontImg,
                     String idCardBackImg,
                     String remark) {
        view.loading();
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String s) {
                view.done(s);
            }

            // This callback's code parameter hides the method's code argument, so here it is the
            // error code from the load.
            @Override
            public void onError(String code, String tip) {
                // Unlike most presenters, this one passes the error code to the view together with
                // the tip.
                view.error(code, tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, sellerName, linkman, mobile, address, code, idCardCode, idCardFrontImg, idCardBackImg, remark);
    }

}
