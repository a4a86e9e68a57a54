package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.OrderItem;

import java.util.List;

public interface OrderContract {
    interface View extends BaseView {
        /**
         * show passes totalPage back with the list, so the view can tell whether more pages
         * remain.
         */
        void show(List<OrderItem> orderList,int totalPage);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errmsg);
    }
    interface Presenter extends BasePresenter {
        void start(int type,int status,int page,int pageSize);
    }
}
