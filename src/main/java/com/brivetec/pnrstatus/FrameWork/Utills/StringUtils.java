/*
 * Treats null, empty or whitespace-only text, such as "  ", as empty.
 */
package com.brivetec.pnrstatus.FrameWork.Utills;

public class StringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
