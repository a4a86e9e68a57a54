package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.CommentBase;
import com.global.tomorrow.presenter.OnLoadListener;

public interface GoodsCommentLoadModel {

    /**
     * Does not extend LoadModel. The comments are selected by productId, page and pageSize.
     */
    void load(OnLoadListener<CommentBase> commentBaseOnLoadListener, String productId, int page, int pageSize);

}
