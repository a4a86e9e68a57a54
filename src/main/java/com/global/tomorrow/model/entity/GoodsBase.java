/*
 * Holds one page of GoodsItem entries and the total page count, with getters only.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 分页的商品列表
 */
public class GoodsBase {
    private int totalPage;
    private List<GoodsItem> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<GoodsItem> getData() {
        return data;
    }
}
