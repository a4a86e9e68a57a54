/*
 * Adds a LoadModel overload taking an id and an int type, with a String listener.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface GoodsFollowLoadModel  extends LoadModel {

    void load(OnLoadListener<String> stringOnLoadListener, String id, int type);

}
