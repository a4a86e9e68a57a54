/*
 * Holds one page of activities and the total page count. Each Bean carries an id, type code,
 * status, category id, and start and end dates.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 分页的商家活动（ACTIVITIES_LIST）
 */
public class ActivitiesBase {
    private int totalPage;
    private List<Bean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<Bean> getData() {
        return data;
    }

    public static class Bean {
        private String id;
        private int type;//1 0元购, 2 限时购, 3 5折购, 4 包邮
        private int status;
        private String categoryId;
        /**
         * Dates stay raw strings with no parsing here, and there are getters only, so values come
         * from whatever fills the object.
         */
        private String start_date;
        private String end_date;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
