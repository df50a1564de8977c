// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.util;

public class MatchStingUtil {

    /** an 11-digit mainland mobile number */
    public static boolean isMobile(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }
}
