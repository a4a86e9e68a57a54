/*
 * Deletes an item by id and type, and tells the view which id was removed once the model reports
 * success. init stores the view and the model without calling initView. delete(id, type) shows
 * loading and then waits on the listener.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.DeleteLoadModel;
import com.global.tomorrow.model.impl.GoodsDelModelImpl;
import com.global.tomorrow.ui.contract.DeleteContract;

public class GoodsDelPresenter implements DeleteContract.Presenter {

    private DeleteContract.View view;
    private DeleteLoadModel loadModel;

    public void init(DeleteContract.View view) {
        this.view = view;
        loadModel = new GoodsDelModelImpl();
    }

    @Override
    public void delete(String id) {

    }

    @Override
    public void delete(String id, int type) {
        view.loading();
        // The anonymous listener captures id, which Java only allows because the parameter is
        // never reassigned.
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String success) {
                // The view gets the id it asked to delete, not the response.
                view.delete(id);
            }

            @Override
            public void onError(String errorId, String errorInfo) {
                // type goes to the model but is never given back to the view.
                view.error(errorInfo);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, id, type);
    }

    @Override
    public void start() {

    }
}
