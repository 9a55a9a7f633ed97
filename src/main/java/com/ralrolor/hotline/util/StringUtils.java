/*
 * Null-tolerant emptiness checks: null and the empty string both count as empty.
 */
package com.ralrolor.hotline.util;

public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }
}
