/*
 * Groups the lists that make up a home screen response: several HomeBase lists, a list of
 * LivePlay.Data entries and a carousel list. Each has plain accessors and there is no Parcelable
 * support. Any list stays null until its setter is called.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

public class HomeTop {
    private List<HomeBase> headlines;//头条资讯
    private List<HomeBase> bestList;//最赚钱
    private List<HomeBase> rateTopList;//转化率
    private List<HomeBase> newList;//新品水逆
    private List<HomeBase> hotList;//精英推荐
    private List<LivePlay.Data> livePlayList;//推荐直播
    private List<Carousel> carousel;//轮播列表

    public List<HomeBase> getHotList() {
        return hotList;
    }

    public List<LivePlay.Data> getLivePlayList() {
        return livePlayList;
    }

    public void setLivePlayList(List<LivePlay.Data> livePlayList) {
        this.livePlayList = livePlayList;
    }

    public List<HomeBase> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<HomeBase> headlines) {
        this.headlines = headlines;
    }

    public List<HomeBase> getBestList() {
        return bestList;
    }

    public void setBestList(List<HomeBase> bestList) {
        this.bestList = bestList;
    }

    public List<HomeBase> getRateTopList() {
        return rateTopList;
    }

    public void setRateTopList(List<HomeBase> rateTopList) {
        this.rateTopList = rateTopList;
    }

    public void setHotList(List<HomeBase> hotList) {
        this.hotList = hotList;
    }

    public List<HomeBase> getNewList() {
        return newList;
    }

    public void setNewList(List<HomeBase> newList) {
        this.newList = newList;
    }

    public List<Carousel> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<Carousel> carousel) {
        this.carousel = carousel;
    }

    /**
     * Carousel is an inner, non-static class, so creating one in code needs an enclosing HomeTop
     * instance, as in homeTop.new Carousel().
     */
    public class Carousel {
        private String pic_url;
        private String the_id;
        private String type;


        /**
         * Unlike getType, getPic_url and getThe_id return null when unset.
         */
        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getThe_id() {
            return the_id;
        }

        public void setThe_id(String the_id) {
            this.the_id = the_id;
        }



        /**
         * Returns an empty string instead of null, so callers can compare or switch on it without
         * a null check; the field itself keeps null.
         */
        public String getType() {
            return type==null?"":type;
        }


        public void setType(String type) {
            this.type = type;
        }

    }
}
