package com.global.tomorrow.ui.contract;

import com.global.tomorrow.base.BasePresenter;
import com.global.tomorrow.base.BaseView;
import com.global.tomorrow.model.entity.OrderItem;

import java.util.List;

public interface OrderContract {
    interface View extends BaseView {
        /**
         * show passes orderStatus back with the list, so the view can tell which status the list
         * belongs to.
         */
        void show(List<OrderItem> orderList,int orderStatus);
        void showFailed(String ret);
        void loading();
        void networkError();
        void error(String errcode);
    }
    interface Presenter extends BasePresenter {
        void start(int page,int rows,int cart,int orderStatus);
    }
}
