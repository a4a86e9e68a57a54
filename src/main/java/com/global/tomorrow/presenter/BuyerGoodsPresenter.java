package com.global.tomorrow.presenter;

import com.global.tomorrow.model.BuyerGoodsLoadModel;
import com.global.tomorrow.model.entity.GoodsBase;
import com.global.tomorrow.model.impl.BuyerGoodsModelImpl;
import com.global.tomorrow.ui.contract.BuyerGoodsContract;

/**
 * 买家商品列表（BUYER_PRODUCT_LIST），参数顺序同 BuyerGoodsModelImpl
 */
public class BuyerGoodsPresenter implements BuyerGoodsContract.Presenter {

    private BuyerGoodsContract.View view;
    private BuyerGoodsLoadModel loadModel;

    public void init(BuyerGoodsContract.View view) {
        loadModel = new BuyerGoodsModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(int sort, int page, int pageSize, String categoryId, String name, String origin, String placeDelivery,
                      String saleType, String sellerType, String minPrice, String maxPrice) {
        view.loading();
        loadModel.load(new OnLoadListener<GoodsBase>() {
            @Override
            public void onSuccess(GoodsBase goodsBase) {
                view.show(goodsBase);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, sort, page, pageSize, categoryId, name, origin, placeDelivery, saleType, sellerType, minPrice, maxPrice);
    }

    @Override
    public void start() {

    }
}
