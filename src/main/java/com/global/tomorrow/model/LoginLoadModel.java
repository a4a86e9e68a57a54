package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

/**
 * LoginLoadModel require method to login
 * Hey! this is what presenter need to get done
 * But don't ask how to get it done
 * this interface only show what to get done
 */

public interface LoginLoadModel extends LoadModel {

    /**
     * The result returns as a string, and the inherited raw load(listener) must still be
     * implemented.
     */
    void load(OnLoadListener<String> onLoadListener, String email, String password);

}
