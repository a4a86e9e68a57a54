package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.CarryBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface CarryLoadModel {

    /**
     * Here page comes before keyword, and pageSize is the last argument.
     */
    void load(OnLoadListener<CarryBase> carryBaseOnLoadListener, int page, String keyword, String categoryId, int sortType, int order, int pageSize);

}
