package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface AvatarLoadModel  extends LoadModel {

    /**
     * The avatar's attachment id is passed as a String, and the result returns as a String.
     */
    void load(OnLoadListener<String> onLoadListener, String attachmentId);

}
