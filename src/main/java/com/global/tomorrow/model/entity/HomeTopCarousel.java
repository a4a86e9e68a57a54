/*
 * Puts the carousel slides one level deeper, under result, and reuses HomeTop.Carousel as the
 * element type; callers reach them through getResult().getSlideList().
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 首页轮播（HOME_INDEX_CAROUSEL），在 result 下而不是 data 下
 */
public class HomeTopCarousel {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<HomeTop.Carousel> slideList;

        public List<HomeTop.Carousel> getSlideList() {
            return slideList;
        }
    }
}
