package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface CodeLoadModel extends LoadModel  {

    /**
     * Passes the account (email or phone) with the code type, and the listener receives a string.
     */
    void load(OnLoadListener<String> onLoadListener, String account, String type);

}
