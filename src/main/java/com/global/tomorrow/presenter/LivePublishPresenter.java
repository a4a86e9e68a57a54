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
    private Context context;

    /**
     * context is kept only to look up the failure messages. This init does not call initView.
     */
    public void init(final Context context, LivePublishContract.View view) {
        this.context = context;
        loadModel = new LivePublishModelImpl();
        this.view = view;
    }

    @Override
    public void start(String token, String token1, String token2, int token3, String token4) {
        // Checks run in order, and only the first missing field is reported. For example, an empty
        // token and an empty token1 show only the picture message. token3 is not checked.
        if (TextUtils.isEmpty(token)) {
            view.showFailed(context.getString(R.string.toast_picture_null));
        } else if (TextUtils.isEmpty(token1)) {
            view.showFailed(context.getString(R.string.toast_title_null));
        } else if (TextUtils.isEmpty(token2)) {
            view.showFailed(context.getString(R.string.toast_country_null));
        } else if (TextUtils.isEmpty(token4) || "0".equals(token4)) {
            view.showFailed(context.getString(R.string.toast_category_null));
        } else {
            // loading is shown only after every check passes, so a failed check leaves the view
            // without a loading state.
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
            }, token, token1, token2, token3, token4);
        }
    }

    @Override
    public void start() {

    }
}
