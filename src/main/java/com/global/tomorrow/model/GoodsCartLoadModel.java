package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface GoodsCartLoadModel extends LoadModel {

    /**
     * num is an int count, while the three ids travel as strings.
     */
    void load(OnLoadListener<String> stringOnLoadListener, String distributorId, String productTranslationId, String productPropertyId, int num);

}
