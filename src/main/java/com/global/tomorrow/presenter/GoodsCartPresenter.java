/*
 * Adds a goods item to a distributor's cart. start shows loading and forwards the distributor,
 * goods, property and count to the model. The listener then sends the success string, the error
 * message or a network failure to the view.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.GoodsCartLoadModel;
import com.global.tomorrow.model.impl.GoodsCartModelImpl;
import com.global.tomorrow.ui.contract.GoodsCartContract;

public class GoodsCartPresenter implements GoodsCartContract.Presenter {

    private GoodsCartContract.View view;
    private GoodsCartLoadModel loadModel;

    /**
     * Unlike most presenters here, init does not call view.initView, so the view has to set itself
     * up.
     */
    public void init(GoodsCartContract.View view) {
        this.view = view;
        loadModel = new GoodsCartModelImpl();
    }

    @Override
    public void start(String distributorId, String goodsId, String propertyId, int count) {
        view.loading();
        // count is not checked here, so zero or negative counts reach the model as given.
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String s) {
                view.successCart(s);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, distributorId, goodsId, propertyId, count);
    }

    @Override
    public void start() {

    }
}
