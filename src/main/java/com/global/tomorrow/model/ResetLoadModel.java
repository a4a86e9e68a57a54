/*
 * Adds a LoadModel overload taking phone, code and password, with a String listener.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface ResetLoadModel extends LoadModel {

    void load(OnLoadListener<String> onLoadListener, String phone, String code, String password);

}
