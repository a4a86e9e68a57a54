/*
 * Each First holds its Second children and each Second its Third children. Every node has an id, a
 * name and a picture, and Third has no child list, so the tree ends there.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 三级商品分类树（GET_ALL_CATEGORY）
 */
public class GoodsCategory {
    private List<First> data;

    public List<First> getData() {
        return data;
    }

    public static class First {
        private String id;
        private String name;
        private String picture;
        /**
         * The list is returned as held, not copied, so a caller's changes show up in this tree.
         */
        private List<Second> secondList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public List<Second> getSecondList() {
            return secondList;
        }
    }

    public static class Second {
        private String id;
        private String name;
        private String picture;
        /**
         * Same rule as secondList one level up: returned as held, not copied.
         */
        private List<Third> thirdList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public List<Third> getThirdList() {
            return thirdList;
        }
    }

    public static class Third {
        private String id;
        private String name;
        private String picture;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }
    }
}
