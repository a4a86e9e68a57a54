/*
 * Uploads a list of file paths through UploadModelImpl and shows the returned string on success;
 * otherwise the view gets the error tip or a network failure. init sets the view, calls initView
 * and then creates the model.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.UploadLoadModel;
import com.global.tomorrow.model.impl.UploadModelImpl;
import com.global.tomorrow.ui.contract.UploadContract;

import java.util.List;

public class UploadPresenter implements UploadContract.Presenter {

    private UploadContract.View view;
    private UploadLoadModel loadModel;

    @Override
    public void start() {

    }

    public void init(UploadContract.View view) {
        this.view = view;
        this.view.initView();
        loadModel = new UploadModelImpl();
    }

    @Override
    public void upload(List<String> paths) {
        // paths is passed unchecked, so an empty or null list still shows loading and reaches the
        // model.
        view.loading();
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String s) {
                view.success(s);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, paths);
    }

}
