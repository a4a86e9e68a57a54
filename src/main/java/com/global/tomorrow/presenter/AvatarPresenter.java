package com.global.tomorrow.presenter;

import com.global.tomorrow.model.AvatarLoadModel;
import com.global.tomorrow.model.impl.AvatarModelImpl;
import com.global.tomorrow.ui.contract.AvatarContract;

/**
 * 修改头像: 提交已上传图片的附件 id
 */
public class AvatarPresenter implements AvatarContract.Presenter {

    private AvatarContract.View view;
    private AvatarLoadModel loadModel;

    @Override
    public void start() {

    }

    public void init(AvatarContract.View view) {
        this.view = view;
        this.view.initView();
        loadModel = new AvatarModelImpl();
    }

    @Override
    public void done(final String avatar) {
        view.loading();
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String s) {
                view.showIcon(avatar);
            }

            @Override
            public void onError(String code, String tip) {
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, avatar);
    }
}
