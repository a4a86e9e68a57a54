/*
 * One cell of the home grid; the same class carries either a product (id, price, picture, name,
 * currency) or a non-product cell, told apart by type. Only type and spanCount have setters here,
 * so a cell's kind and width can be changed after it is built while the product fields cannot.
 */
package com.global.tomorrow.model.entity;

/**
 * 首页网格的一格：商品，或标题、占位等（由 type 区分，spanCount 为所占列数）
 */
public class HomeBase {
    private String id;
    private double price;
    private String showPicture;
    private String name;
    private String currency;
    private int type;
    private int spanCount;

    /**
     * Leaves every field at its default: null strings, 0.0 price, type 0 and spanCount 0.
     */
    public HomeBase() {
    }

    /**
     * Arguments follow field order, with type and spanCount last.
     */
    public HomeBase(String id, double price, String showPicture, String name, String currency, int type, int spanCount) {
        this.id = id;
        this.price = price;
        this.showPicture = showPicture;
        this.name = name;
        this.currency = currency;
        this.type = type;
        this.spanCount = spanCount;
    }

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getShowPicture() {
        return showPicture;
    }

    public String getName() {
        return name;
    }

    public String getCurrency() {
        return currency;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
