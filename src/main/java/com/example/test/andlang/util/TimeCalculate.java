package com.example.test.andlang.util;

/**
 * The texts of the order countdowns, from the seconds left between start and end.
 */
public class TimeCalculate {

    /** A short countdown: 1799 -> "29:59", 3600 -> "1:00:00". */
    public static String getTime3(long start, long end) {
        long left = Math.max(0, end - start);
        long hours = left / 3600;
        long minutes = left % 3600 / 60;
        long seconds = left % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    /** A long countdown in days, hours and minutes: 90061 -> "1天1小时1分". */
    public static String getTime6(long start, long end) {
        long left = Math.max(0, end - start);
        long days = left / 86400;
        long hours = left % 86400 / 3600;
        long minutes = left % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分");
        return sb.toString();
    }
}
