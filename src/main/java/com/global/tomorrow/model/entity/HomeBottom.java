/*
 * One page of the lower home-page products: totalPage for paging plus that page's cells as
 * HomeBase items.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 首页下方分页的商品（HOME_INDEX type 2）
 */
public class HomeBottom {
    private int totalPage;
    private List<HomeBase> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<HomeBase> getData() {
        return data;
    }
}
