package com.belletra.base.util;

public class StringUtil {
    /** True for null, empty, or only spaces. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
