/*
 * Checks that a mobile number is non-empty, then hands it to a MobileModelImpl and passes the
 * model's three outcomes to the view. init must run before done, because done reads context, view
 * and loadModel, and init sets all three.
 */
package com.global.tomorrow.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.R;
import com.global.tomorrow.model.MobileLoadModel;
import com.global.tomorrow.model.impl.MobileModelImpl;
import com.global.tomorrow.ui.contract.MobileContract;

public class MobilePresenter implements MobileContract.Presenter {

    private Context context;
    private MobileContract.View view;
    private MobileLoadModel loadModel;

    @Override
    public void start() {

    }

    /**
     * The view's initView is called before the model is created.
     */
    public void init(Context context, MobileContract.View view) {
        this.context = context;
        this.view = view;
        this.view.initView();
        loadModel = new MobileModelImpl();
    }

    @Override
    public void done(String mobile) {
        // An empty or null mobile stops here with a message from the string resources, and neither
        // loading nor the model is called.
        if (TextUtils.isEmpty(mobile)) {
            view.showFailed(context.getString(R.string.toast_mobile_null));
        } else {
            view.loading();
            loadModel.load(new OnLoadListener<String>() {
                @Override
                public void onSuccess(String s) {
                    view.success(s);
                }

                @Override
                public void onError(String code, String message) {
                    view.error(message);
                }

                @Override
                public void networkError() {
                    view.networkError();
                }
            }, mobile);
        }
    }

}
