/*
 * Loads pages of a seller's goods either by a sort value or by a keyword, and shows the resulting
 * GoodsBase on the view. Both overloads share one model and have identical callbacks; they differ
 * only in the last argument passed to the model. The no-argument start does nothing, so loading a
 * page needs one of the two overloads after init.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.SellerGoodsLoadModel;
import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.model.impl.SellerGoodsModelImpl;
import com.global.tomorrow.ui.contract.SellerGoodsContract;

public class SellerGoodsPresenter implements SellerGoodsContract.Presenter {

    private SellerGoodsContract.View view;
    private SellerGoodsLoadModel loadModel;

    @Override
    public void start() {
    }

    /**
     * Creates the model and stores the view; both start overloads read these.
     */
    public void init(SellerGoodsContract.View view) {
        loadModel = new SellerGoodsModelImpl();
        this.view = view;
        this.view.initView();
    }

    /**
     * Lists a seller's goods by sort. Both overloads report through the same view.show, so the
     * view cannot tell a sorted page from a search page unless it tracks which overload it
     * called.
     */
    @Override
    public void start(int page, int pageSize, int sort) {
        view.loading();
        loadModel.load(new OnLoadListener<GoodsBase>() {
            @Override
            public void onSuccess(GoodsBase goodsBase) {
                view.show(goodsBase);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, page, pageSize, sort);
    }

    /**
     * Keyword search: the keyword is passed as given, after page and pageSize, with no check for
     * empty or null.
     */
    @Override
    public void start(int page, int pageSize, String keyword) {
        view.loading();
        loadModel.load(new OnLoadListener<GoodsBase>() {
            @Override
            public void onSuccess(GoodsBase goodsBase) {
                view.show(goodsBase);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, page, pageSize, keyword);
    }

}
