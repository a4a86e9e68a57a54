/*
 * Fetches a MyProfile through ProfileModelImpl and passes it to the view's show; error tips and
 * network failures go to error and networkError. start needs init(view) to run first, because it
 * reads both view and loadModel.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.LoadModel;
import com.global.tomorrow.model.entity.MyProfile;
import com.global.tomorrow.model.impl.ProfileModelImpl;
import com.global.tomorrow.ui.contract.ProfileContract;

public class ProfilePresenter implements ProfileContract.Presenter {

    private ProfileContract.View view;
    private LoadModel loadModel;

    @Override
    public void start() {
        view.loading();
        loadModel.load(new OnLoadListener<MyProfile>() {
            @Override
            public void onSuccess(MyProfile myProfile) {
                view.show(myProfile);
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

    public void init(ProfileContract.View view) {
        this.view = view;
        this.view.initView();
        loadModel = new ProfileModelImpl();
    }

    /**
     * Creates a model and calls load with null in place of a listener, without touching view;
     * calling start after only this overload would find view unset.
     */
    public void init() {
        loadModel = new ProfileModelImpl();
        loadModel.load(null);
    }

}
