package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.CommentBase;

public interface GoodsCommentContract {
    interface View extends BaseView {
        void show(CommentBase base);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }

    interface Presenter extends BasePresenter {
        /**
         * Paging uses the int page and pageSize, while the goods id stays a String.
         */
        void start(String goodsId,int page,int pageSize);
    }
}
