/*
 * Adds a LoadModel overload taking a phone string, with a String listener.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface MobileLoadModel extends LoadModel {

    void load(OnLoadListener<String> onLoadListener, String phone);

}
