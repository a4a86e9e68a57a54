/*
 * A page of live streams plus the total page count; each Data entry is either a stream or a
 * list-row marker, chosen by type.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 分页的直播列表（LIVE_LIST）
 */
public class LivePlay {
    private int totalPage;
    private List<Data> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Data also serves as a list row: type 0 rows carry the stream fields (ids, title, images,
     * name, FLV play URL), while rows of type 1 or 2 need only type, which the no-arg constructor
     * and setType make possible.
     */
    public static class Data {
        private int type;//0 直播, 1 加载更多, 2 没有更多
        private String livePlayId;
        private String groupId;
        private String title;
        private String picture;
        private String photo;
        private String name;
        private String flvPlayUrl;

        public Data() {
        }

        public int getType() {
            return type;
        }

        /**
         * The only setter in Data, so a footer row can be marked as load-more (1) or no-more (2).
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getLivePlayId() {
            return livePlayId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getFlvPlayUrl() {
            return flvPlayUrl;
        }
    }
}
