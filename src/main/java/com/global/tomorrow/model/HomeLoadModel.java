/*
 * Adds three loads by int type: HomeTop, HomeTopCarousel, and paged HomeBottom results.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.model.entity.HomeBottom;
import com.global.tomorrow.model.entity.HomeTop;
import com.global.tomorrow.model.entity.HomeTopCarousel;
import com.global.tomorrow.presenter.OnLoadListener;

public interface HomeLoadModel extends LoadModel {

    void load(OnLoadListener<HomeTop> homeTopOnLoadListener, int type);

    /**
     * Needs its own name because, as another load(OnLoadListener, int), it would clash with the
     * one above after erasure.
     */
    void loadCarousel(OnLoadListener<HomeTopCarousel> homeTopCarouselOnLoadListener, int type);

    void load(OnLoadListener<HomeBottom> homeBottomOnLoadListener, int type, int page, int pageSize);

}
