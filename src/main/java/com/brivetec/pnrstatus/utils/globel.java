package com.brivetec.pnrstatus.utils;

public class globel {

    /**
     * Two-digit form of a day or month: 5 gives "05", 12 gives "12".
     */
    public static String append_zero(int value) {
        return value < 10 ? "0" + value : "" + value;
    }
}
