package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface AddrSaveLoadModel extends LoadModel {

    /**
     * Passes the captcha with the contact fields, and the result returns as a string.
     */
    void load(OnLoadListener<String> onLoadListener, String firstName, String lastName, String phone, String email, String type, String captcha);

}
