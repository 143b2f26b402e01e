/*
 * Formats strings for display by truncating them to a character count or by giving numbers two
 * decimals.
 */
package cn.pelnorio.beautyassistant.utils;

import java.math.BigDecimal;

/**
 * 文字、数字显示工具
 */
public class ToolUtil {

    /**
     * 最多显示 n 个字，超出部分用 "..." 代替
     */
    public static String cutStrEl(String str, int n) {
        if (str == null) {
            return "";
        }
        // Counts UTF-16 chars: cutStrEl("abcdef", 4) gives "abcd...", while a string of length n
        // or less comes back untouched.
        return str.length() > n ? str.substring(0, n) + "..." : str;
    }

    /**
     * 金额 / 美币显示为两位小数，如 "12.5" → "12.50"；不是数字时原样返回
     */
    public static String formatNum(String num) {
        try {
            // Rounds half up, so "12.345" becomes "12.35"; a null or non-numeric input throws
            // inside the try and is returned unchanged.
            return new BigDecimal(num.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return num;
        }
    }
}
