/*
 * Response wrapper for a user lookup by email: data holds the found user's identifier, real name
 * and head portrait, and callers reach it through getData().
 */
package com.global.tomorrow.model.entity;

/**
 * 按邮箱查到的用户（SEARCH_USER）
 */
public class SearchUserBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String identifier;
        private String real_name;
        private String head_portrait;

        public String getIdentifier() {
            return identifier;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getHead_portrait() {
            return head_portrait;
        }
    }
}
