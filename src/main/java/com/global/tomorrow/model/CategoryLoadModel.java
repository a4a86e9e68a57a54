/*
 * Adds a LoadModel overload taking a category string, reporting through a String listener.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface CategoryLoadModel extends LoadModel {

    void load(OnLoadListener<String> stringOnLoadListener, String category);

}
