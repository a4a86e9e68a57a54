/*
 * Loads a list of SellerBase entries, either unfiltered through start() or by keyword through
 * start(String), and shows the list on the view. Both paths use the same model and identical
 * callbacks; they differ only in whether a keyword is passed to the model. init must run first.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.ShopFollowLoadModel;
import com.global.tomorrow.model.entity.SellerBase;
import com.global.tomorrow.model.impl.ShopFollowModelImpl;
import com.global.tomorrow.ui.contract.ShopFollowContract;

import java.util.List;

public class ShopFollowPresenter implements ShopFollowContract.Presenter {

    private ShopFollowContract.View view;
    private ShopFollowLoadModel loadModel;

    public void init(ShopFollowContract.View view) {
        loadModel = new ShopFollowModelImpl();
        this.view = view;
        this.view.initView();
    }

    /**
     * Unlike most presenters here, the no-argument start performs a load, calling the model with
     * only the listener.
     */
    @Override
    public void start() {
        view.loading();
        loadModel.load(new OnLoadListener<List<SellerBase>>() {
            @Override
            public void onSuccess(List<SellerBase> list) {
                view.show(list);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        });
    }

    @Override
    public void start(String keyword) {
        // The keyword is forwarded as given; no emptiness check chooses between the two kinds of
        // load.
        view.loading();
        loadModel.load(new OnLoadListener<List<SellerBase>>() {
            @Override
            public void onSuccess(List<SellerBase> list) {
                view.show(list);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, keyword);
    }

}
