package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface GoodsCartLoadModel extends LoadModel {

    /**
     * num is an int count, while id, spec and file travel as strings.
     */
    void load(OnLoadListener<String> stringOnLoadListener, String id, String spec, String file, int num);

}
