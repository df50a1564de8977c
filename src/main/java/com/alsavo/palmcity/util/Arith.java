/*
 * Adds or multiplies two doubles through BigDecimals made from Double.toString, so 0.1 + 0.2 gives
 * 0.3 instead of 0.30000000000000004; the exact result is then turned back into a double.
 */
package com.alsavo.palmcity.util;

import java.math.BigDecimal;

/**
 * Exact double arithmetic through BigDecimal, for prices.
 */
public class Arith {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
