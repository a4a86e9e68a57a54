package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface RegisterLoadModel extends LoadModel {

    /**
     * Seven strings in total. countryCode and mobile are not sent, and password comes last.
     */
    void load(OnLoadListener<String> stringOnLoadListener, String name, String countryCode, String mobile, String email, String phoneNumber, String code, String password);

}
