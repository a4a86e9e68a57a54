/*
 * Validates the fields of a live publish request and asks the model to create it only when they
 * pass. init keeps a Context for string resources, creates the model and stores the view, without
 * calling initView. start reports the first invalid field through showFailed with a localized
 * message and sends no request in that case. Otherwise it shows loading and forwards the five
 * values. The listener then sends the LivePush result to done and failures to error or
 * networkError.
 */
package com.global.tomorrow.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.R;
import com.global.tomorrow.model.LivePublishLoadModel;
import com.global.tomorrow.model.entity.LivePush;
import com.global.tomorrow.model.impl.LivePublishModelImpl;
import com.global.tomorrow.ui.contract.LivePublishContract;

public class LivePublishPresenter implements LivePublishContract.Presenter {

    private LivePublishContract.View view;
    private LivePublishLoadModel loadModel;
    /**
     * start needs this to read its failure messages, so init must have stored it before any
     * validation message can be shown.
     */
    private Context context;

    public void init(final Context context, LivePublishContract.View view) {
        this.context = context;
        loadModel = new LivePublishModelImpl();
        this.view = view;
    }

    @Override
    public void start(String picture, String title, String countriesId, int livePlayType, String categoryId) {
        // Checks run in order, and only the first missing field is reported. For example, an empty
        // picture and an empty title show only the picture message. livePlayType is not checked.
        if (TextUtils.isEmpty(picture)) {
            view.showFailed(context.getString(R.string.toast_picture_null));
        } else if (TextUtils.isEmpty(title)) {
            view.showFailed(context.getString(R.string.toast_title_null));
        } else if (TextUtils.isEmpty(countriesId)) {
            view.showFailed(context.getString(R.string.toast_country_null));
        } else if (TextUtils.isEmpty(categoryId) || "0".equals(categoryId)) {
            // A categoryId of "0" counts as missing, the same as empty: for example, "0" shows
            // toast_category_null and no request is sent.
            view.showFailed(context.getString(R.string.toast_category_null));
        } else {
            // Reached only when all four string checks pass, so this presenter never gives the
            // model an empty or null picture, title, country or category.
            view.loading();
            loadModel.load(new OnLoadListener<LivePush>() {
                @Override
                public void onSuccess(LivePush livePush) {
                    view.done(livePush);
                }

                @Override
                public void onError(String errorId, String errorInfo) {
                    view.error(errorInfo);
                }

                @Override
                public void networkError() {
                    view.networkError();
                }
            }, picture, title, countriesId, livePlayType, categoryId);
        }
    }

    @Override
    public void start() {

    }
}
