/*
 * Adds a LoadModel overload taking a birthday string, with a String listener.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface BirthdayLoadModel extends LoadModel {

    void load(OnLoadListener<String> stringOnLoadListener, String birthday);

}
