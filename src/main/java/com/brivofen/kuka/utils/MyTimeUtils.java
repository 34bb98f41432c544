package com.brivofen.kuka.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyTimeUtils {
    /**
     * A time in milliseconds as "yyyy-MM-dd"; 0 (no time) gives "".
     */
    public static String getDate(long millis) {
        if (millis <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
