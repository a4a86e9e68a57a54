/*
 * Loads one page of comments for a goods item. init creates the model, keeps the view and calls
 * initView. start then shows loading and passes goodsId, page and pageSize to the model. Its
 * listener sends a CommentBase to show, an error message to error, or a network failure to
 * networkError.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.GoodsCommentLoadModel;
import com.global.tomorrow.model.entity.CommentBase;
import com.global.tomorrow.model.impl.GoodsCommentModelImpl;
import com.global.tomorrow.ui.contract.GoodsCommentContract;

public class GoodsCommentPresenter implements GoodsCommentContract.Presenter {

    private GoodsCommentContract.View view;
    private GoodsCommentLoadModel loadModel;

    public void init(GoodsCommentContract.View view) {
        loadModel = new GoodsCommentModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start(String goodsId, int page, int pageSize) {
        view.loading();
        loadModel.load(new OnLoadListener<CommentBase>() {
            @Override
            public void onSuccess(CommentBase commentBase) {
                view.show(commentBase);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                // Only errorInfo reaches the view; errorId is dropped here, as it is in every
                // other listener in these presenters.
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, goodsId, page, pageSize);
    }

    @Override
    public void start() {

    }
}
