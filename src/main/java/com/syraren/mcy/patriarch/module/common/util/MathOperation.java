/*
 * Rounds float products, converts kilojoules to kilocalories and formats numbers to a fixed count
 * of decimals, all through BigDecimal with half-up rounding.
 */
package com.syraren.mcy.patriarch.module.common.util;

import java.math.BigDecimal;

public class MathOperation {

    /**
     * 两个float数据相乘，结果四舍五入保留scale位小数
     *
     * @param multiplicand float数据
     * @param multiplier float数据
     * @param scale 精确到小数的第scale位
     * @return float型数据
     */
    public static float multiplyScaled(float multiplicand, float multiplier, int scale) {
        // The floats are widened to double and taken at their exact binary value; for 2.5f and
        // 1.5f the product is 3.75, which at scale 1 becomes 3.8.
        BigDecimal product = new BigDecimal(multiplicand).multiply(new BigDecimal(multiplier));
        return product.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 千焦换算为千卡
     * 该换算结果保留10位小数
     */
    public static double kjToKcal(double kj) {
        // Going through Double.toString keeps the digits as printed, so 4.184 kJ divided by the
        // same constant gives exactly 1.
        BigDecimal number1 = new BigDecimal(Double.toString(kj));// 生成一个仅有高精度的数值对象
        BigDecimal number2 = new BigDecimal(Double.toString(4.184));
        return number1.divide(number2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 格式化double类型的数据，保留两位小数
     *
     * @return String
     */
    public static String formatTwoDecimals(double mathFun) {
        // String.valueOf(2.005) is "2.005", which rounds half up to "2.01"; NaN or infinity makes
        // the BigDecimal constructor throw NumberFormatException.
        return formatScale(String.valueOf(mathFun), 2);
    }

    /**
     * 用于高精度解析数据格式，保留scale位小数
     *
     * @param value   字符串型参数
     * @param newScale 小数位数
     * @return String
     */
    public static String formatScale(String value, int newScale) {
        if (newScale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");

        // Throws NumberFormatException when value is not a decimal number.
        BigDecimal media = new BigDecimal(value);
        media = media.setScale(newScale, BigDecimal.ROUND_HALF_UP);
        return media.toString();
    }

}
