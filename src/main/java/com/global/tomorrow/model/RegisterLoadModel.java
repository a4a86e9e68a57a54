package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface RegisterLoadModel extends LoadModel {

    /**
     * Seven strings in total. password and confirm are separate arguments, in that order.
     */
    void load(OnLoadListener<String> stringOnLoadListener, String nickName, String password, String confirm, String captcha, String phone, String address, String invitationCode);

}
