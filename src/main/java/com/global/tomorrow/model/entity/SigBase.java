/*
 * Holds the IM account identifier and its signature nested under data; callers read them as
 * getData().getIdentifier() and getData().getSig().
 */
package com.global.tomorrow.model.entity;

/**
 * IM 登录用的帐号和签名（IM_SIG）
 */
public class SigBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String identifier;
        private String sig;

        public String getIdentifier() {
            return identifier;
        }

        public String getSig() {
            return sig;
        }
    }
}
