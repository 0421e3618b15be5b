package com.rensanex.framework.utils;

public class DateFormatUtils {

    /** A duration in seconds as whole minutes, e.g. 750 → "13分钟", 5400 → "1小时30分钟". */
    public static String formatMinute(int seconds) {
        int minutes = Math.max(1, Math.round(seconds / 60f));
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }
}
