/*
 * Adds and multiplies doubles through BigDecimals built from each value's shortest decimal string,
 * so add(0.1, 0.2) gives 0.3 rather than 0.30000000000000004.
 */
package com.global.tomorrow.utils;

import java.math.BigDecimal;

/**
 * 精确的加法与乘法
 */
public class ArithUtil {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
