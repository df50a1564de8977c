// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTool {

    /** timestamp in Unix seconds */
    public static String timestampToStrTime(String timestamp, String pattern) {
        return timesToStrTime(String.valueOf(Long.parseLong(timestamp.trim()) * 1000), pattern);
    }

    /** millis in milliseconds */
    public static String timesToStrTime(String millis, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis.trim())));
    }
}
