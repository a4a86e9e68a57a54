/*
 * Immutable pair of a type code and a content string, fixed in the constructor and read through
 * getters.
 */
package com.global.tomorrow.model.entity;

/**
 * 商品描述的一行。type: 1 文字, 3 图片（content 为附件 id）
 */
public class DescBase {
    private int type;
    private String content;

    public DescBase(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
