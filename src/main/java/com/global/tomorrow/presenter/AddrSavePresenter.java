/*
 * Saves a receipt address through AddrSaveModelImpl, for both adding and editing: save shows
 * loading and passes the six fields plus a listener to the model, and update only reorders its
 * arguments and delegates to save.
 */
package com.global.tomorrow.presenter;

import com.global.tomorrow.model.AddrSaveLoadModel;
import com.global.tomorrow.model.impl.AddrSaveModelImpl;
import com.global.tomorrow.ui.contract.AddrSaveContract;

/**
 * 新增/修改收货地址。参数按 AddrSaveModelImpl 的顺序传（userName, contactNo, address, countryCode, isDefault, id）
 */
public class AddrSavePresenter implements AddrSaveContract.Presenter {

    private AddrSaveContract.View view;
    private AddrSaveLoadModel loadModel;

    public void init(AddrSaveContract.View view) {
        // The model is created before view.initView(), so a save triggered from inside initView
        // already finds it.
        loadModel = new AddrSaveModelImpl();
        this.view = view;
        this.view.initView();
    }

    @Override
    public void start() {

    }

    /**
     * id 为空时新增，否则修改
     */
    @Override
    public void save(String userName, String contactNo, String address, String countryCode, String isDefault, String id) {
        view.loading();
        loadModel.load(new OnLoadListener<String>() {
            @Override
            public void onSuccess(String ret) {
                view.success(ret);
            }

            @Override
            public void onError(String code, String tip) {
                // The error code is dropped; only the tip reaches the view.
                view.error(tip);
            }

            @Override
            public void networkError() {
                view.networkError();
            }
        }, userName, contactNo, address, countryCode, isDefault, id);
    }

    @Override
    public void update(String id, String userName, String contactNo, String address, String countryCode, String isDefault) {
        // update takes id first while save takes it last. For example, update("7", name, ...)
        // calls save(name, ..., "7"); swapping this order would send the id in the userName slot.
        save(userName, contactNo, address, countryCode, isDefault, id);
    }
}
