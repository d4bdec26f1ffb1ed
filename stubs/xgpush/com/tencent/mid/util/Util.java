/*
 * Stand-in for Tencent MID (com.tencent.mid.util.Util), which comes with the XG push SDK.
 * A plain stand-in; own code written from the app's calls.
 */
package com.tencent.mid.util;

public class Util {

    /** True for null or "". */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
