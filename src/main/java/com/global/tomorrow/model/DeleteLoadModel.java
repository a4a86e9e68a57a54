/*
 * Adds two LoadModel overloads for an id, one also taking an int type, both with String listeners.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface DeleteLoadModel extends LoadModel {

    void load(OnLoadListener<String> onLoadListener, String id);

    void load(OnLoadListener<String> onLoadListener, String id, int type);

}
