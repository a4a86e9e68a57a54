/*
 * Sends a follow status for one goods item to the model and reports the outcome. init stores the
 * view and the model without calling initView. start shows loading and forwards goodsId and
 * followStatus.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.GoodsFollowLoadModel;
import com.global.tomorrow.model.impl.GoodsFollowModelImpl;
import com.global.tomorrow.ui.contract.GoodsFollowContract;

public class GoodsFollowPresenter implements GoodsFollowContract.Presenter {

    private GoodsFollowContract.View view;
    private GoodsFollowLoadModel loadModel;

    public void init(GoodsFollowContract.View view) {
        this.view = view;
        loadModel = new GoodsFollowModelImpl();
    }

    /**
     * followStatus is forwarded as given, with no range check here.
     */
    @Override
    public void start(String goodsId, int followStatus) {
        view.loading();
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String s) {
                // The model's string result goes to view.success as is.
                view.success(s);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, goodsId, followStatus);
    }

    @Override
    public void start() {

    }
}
