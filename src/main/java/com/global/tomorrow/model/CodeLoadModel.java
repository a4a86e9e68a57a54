package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface CodeLoadModel extends LoadModel  {

    /**
     * Passes the mobile number with its code, and the listener receives a string.
     */
    void load(OnLoadListener<String> onLoadListener, String mobile, String code);

}
