/*
 * Adds a LoadModel overload taking a fileId, with a String listener.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface FileDelLoadModel extends LoadModel {

    void load(OnLoadListener<String> onLoadListener, String fileId);

}
