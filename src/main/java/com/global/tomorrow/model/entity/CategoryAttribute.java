/*
 * Holds a category's attributes, each a numeric id and a name, readable through getters only.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 某分类下的排行属性（RANKING_ATTRIBUTE）
 */
public class CategoryAttribute {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
