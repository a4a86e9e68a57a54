/*
 * Adds a paged load by type and dealPaymentStatusId, reporting lists of OrderItem through an
 * OnMultiLoadListener instead of an OnLoadListener.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.OrderItem;
import com.global.tomorrow.presenter.OnMultiLoadListener;

import java.util.List;

public interface OrderLoadModel  extends LoadModel {

    void load(OnMultiLoadListener<List<OrderItem>> orderItemOnLoadListener, int type, int dealPaymentStatusId, int page, int pageSize);

}
