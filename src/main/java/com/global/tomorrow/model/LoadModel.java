package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

/**
 * LoadModel is the base interface for the load models.
 */
public interface LoadModel {

    /**
     * The listener is raw, so every subinterface inherits this untyped load alongside its typed
     * overloads.
     */
    void load(OnLoadListener onLoadListener);

}
