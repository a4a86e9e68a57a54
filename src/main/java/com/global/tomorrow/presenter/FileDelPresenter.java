/*
 * Asks the model to delete a file by path, either silently or with loading and the result shown on
 * a view.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.FileDelLoadModel;
import com.global.tomorrow.model.impl.FileDelModelImpl;
import com.global.tomorrow.ui.contract.FileDelContract;

public class FileDelPresenter implements FileDelContract.Presenter {

    private FileDelContract.View view;
    private FileDelLoadModel loadModel;

    public void init(FileDelContract.View view) {
        // init(View) is required before delete, because delete calls the view; this overload also
        // calls initView.
        this.view = view;
        this.view.initView();
        loadModel = new FileDelModelImpl();
    }

    /**
     * Sets only the model and leaves view unset, so after this init only deleteDirect may be
     * called.
     */
    public void init() {
        loadModel = new FileDelModelImpl();
    }

    @Override
    public void deleteDirect(String path) {
        // null is passed as the listener, so this path shows no loading and builds no callback
        // that could report to a view.
        loadModel.load(null, path);
    }

    @Override
    public void delete(String path) {
        view.loading();
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String s) {
                // The model's string goes to view.success unchanged.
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
        }, path);
    }

    @Override
    public void start() {

    }
}
