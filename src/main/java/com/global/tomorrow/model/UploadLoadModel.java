/*
 * Declares a load that takes a list of file strings and reports a String.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

import java.util.List;

public interface UploadLoadModel extends LoadModel {

    void load(OnLoadListener<String> uploadOnLoadListener, List<String> files);

}
