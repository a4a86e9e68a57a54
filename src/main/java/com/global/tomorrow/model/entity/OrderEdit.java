/*
 * Holds a single postage amount as a private double field.
 */
package com.global.tomorrow.model.entity;

public class OrderEdit {
    private double postage;//邮费
}
