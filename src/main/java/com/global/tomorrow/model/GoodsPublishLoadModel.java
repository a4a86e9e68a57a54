package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface GoodsPublishLoadModel extends LoadModel {

    /**
     * Takes data, productId and an int type, and the listener receives a string.
     */
    void load(OnLoadListener<String> onLoadListener, String data, String productId, int type);

}
