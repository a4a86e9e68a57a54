package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.CarryBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface CarryLoadModel {

    /**
     * Here the carry type comes first, and page and pageSize are the last arguments.
     */
    void load(OnLoadListener<CarryBase> carryBaseOnLoadListener, int carryType, String startTime, String endTime, int status, int page, int pageSize);

}
